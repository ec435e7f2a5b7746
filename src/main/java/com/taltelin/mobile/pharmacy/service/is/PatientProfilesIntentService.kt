/*
 * Handles four patient profile requests: listing the profiles, checking whether the profile is
 * active, saving an edited profile and changing a patient's address. Companion builders set the
 * action number and any payload on an intent. handleRequest dispatches on that number to one
 * pharmacyApi call run through execute and answers with successReply. Only the listing branch also
 * writes its result to the pharmacy user repo, so that repo holds the list fetched last.
 */
package com.taltelin.mobile.pharmacy.service.`is`

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.taltelin.mobile.pharmacy.domain.patient.PatientAddress
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.patient.UpdatedPatientProfileRequest
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.pharmacy.service.PharmacyIntentService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The signed-in user's patient profiles: loading them (kept in the pharmacy user repo), saving one
 * and updating one's address.
 */
class PatientProfilesIntentService : PharmacyIntentService(SERVICE_NAME) {

    override fun handleRequest(intent: Intent): Bundle = when (intent.getIntExtra(EXTRA_ACTION, ACTION_NONE)) {
        // The profiles are stored in the repo before the reply is built, so a receiver of the
        // reply finds the repo already updated. If execute throws, setPatientProfiles is never
        // reached and the stored list stays as it was. A null result is stored and replied as is.
        ACTION_PATIENT_PROFILES -> execute(pharmacyApi.patientProfiles).let { profiles: List<PatientProfile>? ->
            PharmacyUserUtil.getPharmacyUserRepo(taltelinContext).setPatientProfiles(profiles)
            successReply(profiles)
        }
        ACTION_PATIENT_PROFILE_ACTIVE -> successReply(execute(pharmacyApi.patientProfileActive))
        // readRequest must name UpdatedPatientProfileRequest, the type
        // buildSavePatientProfileIntent attaches.
        ACTION_SAVE_PATIENT_PROFILE -> successReply(execute(pharmacyApi.savePatientProfile(readRequest(intent, UpdatedPatientProfileRequest::class.java))))
        // Unlike the save branch, this payload is not read back into an object. The EXTRA_REQUEST
        // string is sent unchanged as a JSON request body, and the patient number comes from its
        // own extra.
        ACTION_UPDATE_ADDRESS -> successReply(
            execute(
                pharmacyApi.updatePatientProfileAddress(
                    requireExtra(intent, EXTRA_PATIENT_NUMBER),
                    requireExtra(intent, EXTRA_REQUEST).toRequestBody("application/json".toMediaType())
                )
            )
        )
        else -> throw ApplicationException("Unknown PatientProfilesIntentService action")
    }

    companion object {
        private const val SERVICE_NAME = "PatientProfilesIntentService"
        /**
         * Numbers 1 to 4 map one-to-one to the branches of handleRequest; any other value throws
         * ApplicationException.
         */
        const val ACTION_PATIENT_PROFILES = 1
        const val ACTION_PATIENT_PROFILE_ACTIVE = 2
        const val ACTION_SAVE_PATIENT_PROFILE = 3
        const val ACTION_UPDATE_ADDRESS = 4
        /**
         * Private to this class, so within this code only buildUpdateAddressIntent and
         * handleRequest use this constant.
         */
        private const val EXTRA_PATIENT_NUMBER = "patientNumber"

        /** Loads the patient profiles; the reply carries the list. */
        @JvmStatic
        fun buildPatientProfilesIntent(context: Context, handler: Handler?): Intent =
            buildIntent(context, PatientProfilesIntentService::class.java, handler, ACTION_PATIENT_PROFILES)

        /** Checks whether the patient profile is active. */
        @JvmStatic
        fun buildPatientProfileActiveIntent(context: Context, handler: Handler?): Intent =
            buildIntent(context, PatientProfilesIntentService::class.java, handler, ACTION_PATIENT_PROFILE_ACTIVE)

        /** Saves a changed patient profile. */
        @JvmStatic
        fun buildSavePatientProfileIntent(context: Context, handler: Handler?, request: UpdatedPatientProfileRequest): Intent =
            withRequest(buildIntent(context, PatientProfilesIntentService::class.java, handler, ACTION_SAVE_PATIENT_PROFILE), request)

        /** Updates the address of the patient [patientNumber]. */
        @JvmStatic
        fun buildUpdateAddressIntent(context: Context, handler: Handler?, patientNumber: String, address: PatientAddress): Intent =
            withRequest(buildIntent(context, PatientProfilesIntentService::class.java, handler, ACTION_UPDATE_ADDRESS), address)
                .putExtra(EXTRA_PATIENT_NUMBER, patientNumber)
    }
}
