/*
 * Loads and submits the order at one path keyed by the link's token: GET loads the order, and POST
 * sends the choices.
 */
package com.taltelin.mobile.substitutions.network

import com.taltelin.mobile.substitutions.models.dtos.SubstitutionsOrder
import com.taltelin.mobile.substitutions.models.dtos.SubstitutionsSubmission
import com.taltelin.mobile.substitutions.models.dtos.SubstitutionsSubmissionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Substitutions service. The token of the substitutions link identifies the order.
 */
interface SubstitutionsApi {

    @GET("mobilesubstitution/api/v1/orders/{token}")
    suspend fun getOrder(@Path("token") token: String): Response<SubstitutionsOrder>

    /**
     * This returns a Response, so a failed status does not throw. The view model checks only
     * isSuccessful and ignores the body.
     */
    @POST("mobilesubstitution/api/v1/orders/{token}")
    suspend fun submitSubstitutions(
        @Path("token") token: String,
        @Body submission: SubstitutionsSubmission
    ): Response<SubstitutionsSubmissionResponse>
}
