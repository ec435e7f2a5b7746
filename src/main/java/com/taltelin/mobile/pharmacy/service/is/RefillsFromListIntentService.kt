/*
 * Loads the refill list of a patient. buildRefillsFromListIntent stores a patient type and a
 * patient number beside action 1. handleRequest reads both back, passes them to
 * pharmacyApi.getRefillsFromList through execute and replies with successReply.
 */
package com.taltelin.mobile.pharmacy.service.`is`

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService

/**
 * The refillable prescriptions of a patient, grouped as the refill list shows them.
 */
class RefillsFromListIntentService : PharmacyIntentService(SERVICE_NAME) {

    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        // Type goes before number, matching the builder's parameter order; both are strings, so a
        // swap would compile. For example, buildRefillsFromListIntent(context, handler, "mail",
        // "P1") calls getRefillsFromList("mail", "P1").
        ACTION_REFILLS_FROM_LIST -> successReply(
            execute(
                pharmacyApi.getRefillsFromList(
                    requireExtra(intent, EXTRA_PATIENT_TYPE),
                    requireExtra(intent, EXTRA_PATIENT_NUMBER)
                )
            )
        )
        else -> throw ApplicationException("Unknown RefillsFromListIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "RefillsFromListIntentService"
        private const val EXTRA_PATIENT_TYPE = "patientType"
        private const val EXTRA_PATIENT_NUMBER = "patientNumber"
        const val ACTION_REFILLS_FROM_LIST = 1

        /** Loads the refills of [patientNumber] ([patientType] is "retail" or "mail"); the reply carries a list of RefillsFromListGroup. */
        @JvmStatic
        fun buildRefillsFromListIntent(context: Context, handler: Handler?, patientType: String, patientNumber: String): Intent =
            buildIntent(context, RefillsFromListIntentService::class.java, handler, ACTION_REFILLS_FROM_LIST).putExtra(EXTRA_PATIENT_TYPE, patientType).putExtra(EXTRA_PATIENT_NUMBER, patientNumber)
    }
}
