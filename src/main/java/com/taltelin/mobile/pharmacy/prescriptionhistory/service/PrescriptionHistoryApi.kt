/*
 * Declares the Retrofit endpoints for a patient's prescription history and one prescription's
 * detail, where each call returns a Call typed with the success body and ErrorResponse.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PrescriptionDetailResponse
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PrescriptionHistoryResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * This interface defines all the API calls and their URLs which needs to be hit to get data from
 * the backend.
 */
interface PrescriptionHistoryApi {
    @GET(PRESCRIPTION_HISTORY_END_POINT)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun getPrescriptionHistory(
        @Path("patientNumber") patientNumber: String
    ): Call<PrescriptionHistoryResponse, ErrorResponse>

    /**
     * Path values fill the placeholders, so "P1" and "42" request
     * /mobilepharmacy/prescription/detail/P1/42.
     */
    @GET(PRESCRIPTION_DETAILS_END_POINT)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun getPrescriptionDetail(
        @Path("patientNumber") patientNumber: String,
        @Path("prescriptionNumber") prescriptionNumber: String
    ): Call<PrescriptionDetailResponse, ErrorResponse>

    /**
     * Constants must be compile-time values so the GET annotations can use them.
     */
    companion object {
        // Also the default endPoint of PrescriptionHistoryService failure results.
        const val PRESCRIPTION_HISTORY_END_POINT =
            "/mobilepharmacy/transaction-history/{patientNumber}"
        // Joining two literals keeps this a compile-time constant, which annotations require.
        const val PRESCRIPTION_DETAILS_END_POINT =
            "/mobilepharmacy/prescription/detail/{patientNumber}/" +
                "{prescriptionNumber}"
    }
}
