package com.taltelin.mobile.pharmacy.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.util.app.ApplicationException

/**
 * Loads when a pharmacy promises a refill order (its promise times).
 */
class PromiseTimeIntentService : PharmacyIntentService(SERVICE_NAME) {

    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        ACTION_PROMISE_TIME -> successReply(execute(pharmacyApi.getMobilePharmacyPromiseTime(requireExtra(intent, EXTRA_FACILITY_ID))))
        else -> throw ApplicationException("Unknown PromiseTimeIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "PromiseTimeIntentService"
        private const val EXTRA_FACILITY_ID = "facilityId"
        const val ACTION_PROMISE_TIME = 1

        /** Loads the promise times of pharmacy [facilityId]; the reply carries the StorePromiseTime. */
        @JvmStatic
        fun buildPromiseTimeIntent(context: Context, handler: Handler?, facilityId: String): Intent =
            buildIntent(context, PromiseTimeIntentService::class.java, handler, ACTION_PROMISE_TIME).putExtra(EXTRA_FACILITY_ID, facilityId)
    }
}
