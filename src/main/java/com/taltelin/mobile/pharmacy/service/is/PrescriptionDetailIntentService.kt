/*
 * Loads the details of one prescription. buildPrescriptionDetailIntent stores the patient and
 * prescription numbers beside action 1. handleRequest hands both to
 * pharmacyApi.getPrescriptionDetails through execute and replies with successReply.
 */
package com.taltelin.mobile.pharmacy.service.`is`

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService

/**
 * The details of one prescription of a patient.
 */
class PrescriptionDetailIntentService : PharmacyIntentService(SERVICE_NAME) {

    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        // The patient number goes first and the prescription number second:
        // buildPrescriptionDetailIntent(context, handler, "P1", "R9") leads to
        // getPrescriptionDetails("P1", "R9"). Both are strings, so a swapped pair would compile
        // and ask for the wrong prescription.
        ACTION_PRESCRIPTION_DETAIL -> successReply(
            execute(
                pharmacyApi.getPrescriptionDetails(
                    requireExtra(intent, EXTRA_PATIENT_NUMBER),
                    requireExtra(intent, EXTRA_PRESCRIPTION_NUMBER)
                )
            )
        )
        else -> throw ApplicationException("Unknown PrescriptionDetailIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "PrescriptionDetailIntentService"
        private const val EXTRA_PATIENT_NUMBER = "patientNumber"
        private const val EXTRA_PRESCRIPTION_NUMBER = "prescriptionNumber"
        const val ACTION_PRESCRIPTION_DETAIL = 1

        /** Loads prescription [prescriptionNumber] of [patientNumber]; the reply carries the PrescriptionDetailResponse. */
        @JvmStatic
        fun buildPrescriptionDetailIntent(context: Context, handler: Handler?, patientNumber: String, prescriptionNumber: String): Intent =
            buildIntent(context, PrescriptionDetailIntentService::class.java, handler, ACTION_PRESCRIPTION_DETAIL).putExtra(EXTRA_PATIENT_NUMBER, patientNumber).putExtra(EXTRA_PRESCRIPTION_NUMBER, prescriptionNumber)
    }
}
