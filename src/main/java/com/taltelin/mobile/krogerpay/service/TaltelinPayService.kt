/*
 * Declares the Retrofit endpoint that fetches a profile's payment methods. The profile and card
 * ids fill the URL path, and the loyalty id, InAuth id and payment feature travel as headers
 * beside a fixed authorization header. Responses are typed as PaymentResponse on success and
 * BaseDetailErrorResponse on error.
 */
package com.taltelin.mobile.krogerpay.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface TaltelinPayService {

    @GET("mobilecheckout/api/v1/payments/{profileId}/{cardId}")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun getPaymentMethods(
        @Path("profileId") profileId: String,
        @Path("cardId") cardId: String,
        @Header(HEADER_LOYALTY_ID) loyaltyId: String,
        @Header(HEADER_IN_AUTH_ID) inAuthId: String?,
        @Header(HEADER_PAYMENT_FEATURE) paymentFeature: String
    ): Call<PaymentResponse, BaseDetailErrorResponse>

    private companion object {
        private const val HEADER_LOYALTY_ID = "X-Loyalty-Id"
        private const val HEADER_IN_AUTH_ID = "X-InAuth-Id"
        private const val HEADER_PAYMENT_FEATURE = "X-Payment-Feature"
    }
}
