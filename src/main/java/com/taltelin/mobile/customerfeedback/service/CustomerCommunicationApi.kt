/*
 * Retrofit declaration of a single POST whose success carries no body; failures are typed as
 * ErrorResponse.
 */
package com.taltelin.mobile.customerfeedback.service

import com.taltelin.mobile.customerfeedback.domain.CustomerServiceRequest
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Sends a customer's message to customer service of a banner.
 */
interface CustomerCommunicationApi {

    @POST("/mobilecommunications/api/v1/customerservice/{banner}")
    fun sendCustomerService(
        @Path("banner") banner: String,
        @Body customerServiceRequest: CustomerServiceRequest
    ): Call<Void, ErrorResponse>
}
