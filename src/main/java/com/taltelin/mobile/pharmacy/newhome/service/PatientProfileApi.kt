package com.taltelin.mobile.pharmacy.newhome.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfileActiveResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Pharmacy patient profile calls of the pharmacy menu.
 */
interface PatientProfileApi {

    /**
     * Asks whether the signed-in patient's profile is active.
     */
    @GET(PATIENT_PROFILE_ACTIVE_END_POINT)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun isPatientProfileActive(): Call<PatientProfileActiveResponse, ErrorResponse>

    companion object {
        const val PATIENT_PROFILE_ACTIVE_END_POINT = "/mobilepharmacy/patient-profiles/active"
    }
}
