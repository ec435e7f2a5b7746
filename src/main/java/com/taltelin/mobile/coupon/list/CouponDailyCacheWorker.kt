/*
 * Schedules a one-time background job that refreshes cached coupons at the next 07:00 UTC.
 * scheduleRefresh stores the repository in a companion field, times the job with calculateDelay
 * and enqueues it under one unique name. When the job runs, doWork calls clearCache, which
 * refreshes only while the app process is in the foreground and then drops the stored repository.
 */
package com.taltelin.mobile.coupon.list

import android.app.ActivityManager
import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.util.app.ApplicationException
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class CouponDailyCacheWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Always reports success because refresh failures are swallowed inside clearCache, so
     * WorkManager does not retry this job.
     */
    override suspend fun doWork(): Result {
        clearCache()
        return Result.success()
    }

    companion object {
        private const val HOUR_OF_DAY = 7 // 7:00am UTC

        /**
         * Held only in process memory; if the job runs with no repository set, refreshCoupons does
         * nothing.
         */
        private var couponRepository: CouponRepository? = null
        private var WORKER_NAME = "CouponDailyCacheRefreshWorker"

        fun scheduleRefresh(context: Context, repository: CouponRepository) {
            couponRepository = repository

            val refreshWorkRequest = OneTimeWorkRequest.Builder(CouponDailyCacheWorker::class.java)
                .setInitialDelay(calculateDelay(), TimeUnit.MILLISECONDS)
                .build()

            // REPLACE cancels any pending request under the same name, so repeated calls leave a
            // single scheduled refresh.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WORKER_NAME,
                    ExistingWorkPolicy.REPLACE,
                    refreshWorkRequest
                )
        }

        /**
         * Calculate delay until the next refresh period
         */
        @VisibleForTesting
        fun calculateDelay(currentDate: Calendar = Calendar.getInstance()): Long {
            val utc = TimeZone.getTimeZone("UTC")
            val startHour = currentDate.clone() as Calendar
            // Setting UTC before the fields below makes 07:00 mean 07:00 UTC whatever the device
            // zone is.
            startHour.timeZone = utc
            currentDate.timeZone = utc

            startHour.set(Calendar.HOUR_OF_DAY, HOUR_OF_DAY)
            startHour.set(Calendar.MINUTE, 0)
            startHour.set(Calendar.SECOND, 0)
            startHour.set(Calendar.MILLISECOND, 0)
            // At 09:00 UTC the 07:00 mark has passed, so it moves to tomorrow and the delay is 22
            // h; at 05:30 UTC the delay is 5,400,000 ms; at exactly 07:00:00.000 it is 0.
            if (startHour.before(currentDate)) {
                startHour.add(Calendar.HOUR_OF_DAY, 24)
            }

            return startHour.timeInMillis - currentDate.timeInMillis
        }

        private suspend fun clearCache() {
            if (!isInBackground()) {
                try {
                    refreshCoupons()
                } catch (_: Throwable) {
                }
            }
            // Cleared on every run that was not cancelled, even a skipped one.
            if (coroutineContext.isActive) couponRepository = null
        }

        /**
         * Refreshes the cached coupons through the stored repository, if one is set.
         */
        @Throws(ApplicationException::class)
        private suspend fun refreshCoupons() {
            couponRepository?.refreshCoupons(true)
        }

        @VisibleForTesting
        fun isInBackground(
            processInfo: ActivityManager.RunningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
        ): Boolean {
            ActivityManager.getMyMemoryState(processInfo)
            // Any importance other than foreground, including visible, counts as background and
            // skips the refresh.
            return processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
