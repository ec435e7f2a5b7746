package com.taltelin.mobile.pharmacy.service.`is`

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.pharmacy.domain.refills.RefillOrderSummaryRequest
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService

/**
 * Refill orders: the order summary (pickup pharmacy and promise times) of the retail refills in the cart, and the refill status of the rx tracker.
 */
class RefillsIntentService : PharmacyIntentService(SERVICE_NAME) {

    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        ACTION_ORDER_SUMMARY -> successReply(execute(pharmacyApi.getRefillsOrderSummary(readRequest(intent, RefillOrderSummaryRequest::class.java))))
        ACTION_REFILLS_STATUS -> successReply(
            intent.getStringExtra(EXTRA_PATIENT_NUMBER)
                ?.let { execute(pharmacyApi.getRefillsStatus(it)) }
                ?: execute(pharmacyApi.refillsStatus)
        )
        else -> throw ApplicationException("Unknown RefillsIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "RefillsIntentService"
        private const val EXTRA_PATIENT_NUMBER = "patientNumber"
        const val ACTION_ORDER_SUMMARY = 1
        const val ACTION_REFILLS_STATUS = 2

        /** Loads the order summary of [request]; the reply carries the RefillsOrderSummaryResponse. */
        @JvmStatic
        fun buildOrderSummaryIntent(context: Context, handler: Handler?, request: RefillOrderSummaryRequest): Intent =
            withRequest(buildIntent(context, RefillsIntentService::class.java, handler, ACTION_ORDER_SUMMARY), request)

        /** Loads the refill status of [patientNumber], or of every patient of the user for null; the reply carries a list of RefillsFromListGroup. */
        @JvmStatic
        fun buildRefillsStatusIntent(context: Context, handler: Handler?, patientNumber: String?): Intent =
            buildIntent(context, RefillsIntentService::class.java, handler, ACTION_REFILLS_STATUS).putExtra(EXTRA_PATIENT_NUMBER, patientNumber)
    }
}
