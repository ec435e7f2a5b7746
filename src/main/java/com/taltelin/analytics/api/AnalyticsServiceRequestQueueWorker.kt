/*
 * Groups queued analytics rows for one qualifier into send requests, run through WorkManager.
 * start enqueues this worker as unique work named by the qualifier, and stop cancels that same
 * name. Each run waits maxBatchAgeMillis, then stamps up to maxBatchSize queue ids with a new
 * request id inside one transaction. It then enqueues an AnalyticsServiceRequestWorker for those
 * ids, and repeats while more ids were read than one batch holds.
 */
package com.taltelin.analytics.api

import android.content.Context
import androidx.room.withTransaction
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.taltelin.analytics.db.AnalyticsDatabase
import kotlinx.coroutines.delay
import java.util.UUID
import kotlin.jvm.JvmOverloads

internal class AnalyticsServiceRequestQueueWorker @JvmOverloads constructor(
    context: Context, params: WorkerParameters,
    private val configuration: AnalyticsServiceRequestConfiguration = AnalyticsServiceRequestConfiguration.from(
        params.inputData
    ),
    private val database: AnalyticsDatabase = AnalyticsDatabase(context)
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // A null maxBatchAgeMillis ends the run at once with success, so no rows are stamped and
        // no request is enqueued.
        val delay = configuration.maxBatchAgeMillis ?: return Result.success()
        delay(delay)
        // Reading the ids and stamping them with a request id commit together. The request is
        // enqueued only after that commit, so it reads exactly the rows marked.
        val (request, newRequestAvailable) = database.withTransaction {
            val analyticsDao = database.analyticsDao
            val queueIds = analyticsDao.readQueueIds(configuration.qualifier.value)
            // Below minBatchSize nothing is stamped and the request is null. Example: with
            // minBatchSize 5, three queued ids yield no request.
            val request = if (queueIds.size >= configuration.minBatchSize) {
                val requestId = UUID.randomUUID().toString()
                val batchedQueueIds = queueIds.take(configuration.maxBatchSize)
                analyticsDao.updateRequestId(batchedQueueIds, requestId)
                AnalyticsServiceRequestWorker(configuration, batchedQueueIds, requestId)
            } else null
            // The flag compares the full count read, not what is left. With maxBatchSize 10, 23
            // ids give true and exactly 10 give false.
            request to (queueIds.size > configuration.maxBatchSize)
        }
        request?.let { WorkManager.getInstance(applicationContext).enqueue(it) }
        // Run again while more queued items remain than fit in one batch
        return if (newRequestAvailable) doWork() else Result.success()
    }

    companion object {
        private const val TAG = "ANALYTICS_QUEUE_TAG"
        private const val QUEUE_WORK_NAME = "QUEUE_WORK"

        /**
         * KEEP leaves any pending or running queue worker for this qualifier in place instead of
         * starting a second one.
         */
        fun start(context: Context, configuration: AnalyticsServiceRequestConfiguration) {
            WorkManager.getInstance(context)
                .beginUniqueWork(
                    "$QUEUE_WORK_NAME+${configuration.qualifier.value}",
                    ExistingWorkPolicy.KEEP,
                    AnalyticsServiceRequestQueueWorker(configuration)
                )
                .enqueue()
        }

        fun stop(context: Context, configuration: AnalyticsServiceRequestConfiguration): Operation =
            WorkManager.getInstance(context).cancelUniqueWork("$QUEUE_WORK_NAME+${configuration.qualifier.value}")

        /**
         * The configuration goes in as input data, which the constructor's default rebuilds with
         * from(params.inputData).
         */
        operator fun invoke(configuration: AnalyticsServiceRequestConfiguration): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<AnalyticsServiceRequestQueueWorker>()
                .setInputData(configuration.dataBuilder.build())
                .addTag(TAG)
                .build()
    }

}
