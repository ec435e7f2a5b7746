/*
 * Asks PharmacyApi whether the patient profile is active. The blocking Retrofit call runs on the
 * IO dispatcher behind a suspend function, and every failure becomes false.
 */
package com.taltelin.mobile.pharmacy.service.ws

import com.taltelin.mobile.pharmacy.domain.patient.PatientProfileActiveResponse
import com.taltelin.mobile.util.log.Log

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Response

class PatientProfileRepository @Inject constructor(
    val api: PharmacyApi
) {

    private fun callPatientProfileActive(): Boolean {
        return try {
            val result: Call<PatientProfileActiveResponse> = api.getPatientProfileActive()
            val response: Response<PatientProfileActiveResponse> = result.execute()
            // A failed response, an empty body or a missing indicator all give false, just like a
            // thrown exception, so callers cannot tell these cases apart.
            if (response.isSuccessful) {
                response.body()?.activeIndicator ?: false
            } else false
        } catch (e: java.lang.Exception) {
            Log.d(TAG, e.message)
            false
        }
    }

    suspend fun isPatientProfileActive(): Boolean {
        // execute blocks its thread, so the call is moved off the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            callPatientProfileActive()
        }
    }

    companion object {
        const val TAG = "PatientProfileRepository"
    }
}
