package com.taltelin.mobile.digitalcoupons.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import androidx.core.app.JobIntentService
import androidx.core.app.SafeJobIntentService
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.service.ServiceHandler
import com.taltelin.mobile.util.app.ApplicationException
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Loads the customer's coupons again in the background, e.g. after the store changed, through
 * [CouponRepository]. A caller that passes a handler gets a reply message: no data on success,
 * [ServiceHandler.SERVICE_ERROR] with the failure's message otherwise.
 */
class CouponRefreshIntentService : SafeJobIntentService() {

    @Inject
    lateinit var couponRepository: CouponRepository

    @Inject
    lateinit var userModalityManager: UserModalityManager

    override fun onCreate() {
        super.onCreate()
        // Injection must finish before onHandleWork reads the fields.
        AndroidInjection.inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        val storeNumber = intent.getStringExtra(EXTRA_STORE_NUMBER)
        val divisionNumber = intent.getStringExtra(EXTRA_DIVISION_NUMBER)
        val message = Message.obtain()
        try {
            // The coupons are those of the store the refresh was asked for; when that is the
            // active store its modality is passed, otherwise the active one is used.
            val modality = userModalityManager.activeModality?.takeIf {
                it.storeNumber == storeNumber && it.divisionNumber == divisionNumber
            }
            couponRepository.refreshCoupons(forceRefresh = true, modality = modality)
        } catch (e: ApplicationException) {
            message.data = Bundle().apply { putString(ServiceHandler.SERVICE_ERROR, e.message) }
        } finally {
            try {
                intent.getParcelableExtra<Messenger>(EXTRA_MESSENGER)?.send(message)
            } catch (e: RemoteException) {
                // The caller is gone; there is nobody left to tell.
            }
        }
    }

    companion object {
        /** The one job id of this service, as JobIntentService requires. */
        private const val JOB_ID = 91002
        private const val EXTRA_MESSENGER = "messenger"
        private const val EXTRA_STORE_NUMBER = "storeNumber"
        private const val EXTRA_DIVISION_NUMBER = "divisionNumber"

        /**
         * The work of loading the coupons of the store [storeNumber] of division
         * [divisionNumber]; [handler], when given, receives the outcome.
         */
        @JvmStatic
        fun createRefreshIntent(
            context: Context,
            handler: Handler?,
            storeNumber: String?,
            divisionNumber: String?
        ): Intent = Intent(context, CouponRefreshIntentService::class.java).apply {
            handler?.let { putExtra(EXTRA_MESSENGER, Messenger(it)) }
            putExtra(EXTRA_STORE_NUMBER, storeNumber)
            putExtra(EXTRA_DIVISION_NUMBER, divisionNumber)
        }

        @JvmStatic
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, CouponRefreshIntentService::class.java, JOB_ID, work)
        }

        /**
         * Forgets when and for whom the coupons were loaded and whether that failed, so the next
         * refresh loads them again.
         */
        @JvmStatic
        fun clearCouponsCache(preferencesManager: TaltelinPreferencesManager) {
            preferencesManager.remove(CouponPreferences.KEY_LAST_REFRESH_TIME)
            preferencesManager.remove(CouponPreferences.KEY_LAST_REFRESH_KEY)
            preferencesManager.remove(CouponWebServiceAdapter.COUPON_ERROR)
        }

        @JvmStatic
        fun clearCouponsCache(taltelinContext: TaltelinContext) =
            clearCouponsCache(taltelinContext.preferencesManager)
    }
}
