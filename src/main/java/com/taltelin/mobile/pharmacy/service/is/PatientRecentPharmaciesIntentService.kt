/*
 * Loads the pharmacies a patient used recently. buildRecentPharmaciesIntent stores the patient
 * number beside action 1. handleRequest passes that number to pharmacyApi.getRecentStores, runs
 * the call through execute and replies with successReply.
 */
package com.taltelin.mobile.pharmacy.service.`is`

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService

/**
 * The pharmacies a patient used lately.
 */
class PatientRecentPharmaciesIntentService : PharmacyIntentService(SERVICE_NAME) {

    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        // The patient number is read with requireExtra. The builder always puts it, so an intent
        // made any other way must set the "patientNumber" key too.
        ACTION_RECENT_PHARMACIES -> successReply(execute(pharmacyApi.getRecentStores(requireExtra(intent, EXTRA_PATIENT_NUMBER))))
        else -> throw ApplicationException("Unknown PatientRecentPharmaciesIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "PatientRecentPharmaciesIntentService"
        private const val EXTRA_PATIENT_NUMBER = "patientNumber"
        const val ACTION_RECENT_PHARMACIES = 1

        /** Loads the recent pharmacies of [patientNumber]; the reply carries the RecentStores. */
        @JvmStatic
        fun buildRecentPharmaciesIntent(context: Context, handler: Handler?, patientNumber: String): Intent =
            buildIntent(context, PatientRecentPharmaciesIntentService::class.java, handler, ACTION_RECENT_PHARMACIES).putExtra(EXTRA_PATIENT_NUMBER, patientNumber)
    }
}
