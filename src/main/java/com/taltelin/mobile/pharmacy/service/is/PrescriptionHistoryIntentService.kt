/*
 * Loads a patient's prescription transaction history. The builder puts the patient number beside
 * action 1, and handleRequest passes it to pharmacyApi.getTransactionHistory through execute and
 * replies with successReply.
 */
package com.taltelin.mobile.pharmacy.service.`is`

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService

/**
 * The prescription (transaction) history of a patient.
 */
class PrescriptionHistoryIntentService : PharmacyIntentService(SERVICE_NAME) {

    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        // This is the only branch, so every other action value ends in ApplicationException.
        // Another call needs its own constant, builder and branch.
        ACTION_PRESCRIPTION_HISTORY -> successReply(execute(pharmacyApi.getTransactionHistory(requireExtra(intent, EXTRA_PATIENT_NUMBER))))
        else -> throw ApplicationException("Unknown PrescriptionHistoryIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "PrescriptionHistoryIntentService"
        private const val EXTRA_PATIENT_NUMBER = "patientNumber"
        const val ACTION_PRESCRIPTION_HISTORY = 1

        /** Loads the history of [patientNumber]; the reply carries the NewPrescriptionHistoryResponse. */
        @JvmStatic
        fun buildPrescriptionHistoryIntent(context: Context, handler: Handler?, patientNumber: String): Intent =
            buildIntent(context, PrescriptionHistoryIntentService::class.java, handler, ACTION_PRESCRIPTION_HISTORY).putExtra(EXTRA_PATIENT_NUMBER, patientNumber)
    }
}
