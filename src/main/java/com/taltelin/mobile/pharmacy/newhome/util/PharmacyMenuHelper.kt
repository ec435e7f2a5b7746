package com.taltelin.mobile.pharmacy.newhome.util

import com.taltelin.mobile.pharmacy.newhome.service.PatientProfileApi

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PharmacyMenuHelper @Inject constructor(
    private val patientProfileApi: PatientProfileApi
) {

    /**
     * Calls the pharmacy API to determine whether the patient profile is active.
     * If the service call fails, false is returned.
     */
    suspend fun isPatientProfileActive(): Boolean {
        // execute() blocks until the response arrives, so the call runs on the IO dispatcher
        // rather than the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                val call = patientProfileApi.isPatientProfileActive()
                call.execute().run {
                    if (isSuccessful) {
                        // A null isActive counts as inactive, the same as a failed response.
                        body().isActive == true
                    } else {
                        false
                    }
                }
            } catch (e: Exception) {
                false
            }
        }
    }
}
