package com.taltelin.mobile.checkout.service.api

import com.taltelin.mobile.checkout.domain.FulfillmentOptionsRequest
import com.taltelin.mobile.checkout.domain.FulfillmentOptionsResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Mobile fulfillment service: the fulfillment options (and the reservation held for them) of the
 * customer's modality.
 */
interface MobileFulfillmentApi {

    @POST("mobilefulfillment/api/v1/fulfillment/options")
    fun getFulfillmentOptions(@Body request: FulfillmentOptionsRequest): Call<FulfillmentOptionsResponse, ErrorResponse>
}
