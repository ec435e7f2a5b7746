/*
 * Declares the Retrofit endpoints for creating, updating, modifying and submitting checkouts.
 * Every method sends a caller-supplied X-Idempotency-Key header and returns a Call typed with
 * CheckoutResponse for success and ALayerErrorResponse for errors. The mobileatlas collection URL
 * is shared by create and modify, and the per-order URL is shared by update and submit-modify, so
 * the body type and the use-case header are what set those calls apart.
 */
package com.taltelin.mobile.checkout_service.service

import com.taltelin.mobile.checkout_service.domain.CheckoutRequest
import com.taltelin.mobile.checkout_service.domain.CheckoutResponse
import com.taltelin.mobile.checkout_service.domain.UpdateCheckoutUseCase
import com.taltelin.mobile.error.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CheckoutApi {

    /**
     * This is the only endpoint under the mobilecheckout prefix, and the only one sending the
     * MobileCheckout token value.
     */
    @POST("mobilecheckout/v1/checkout/v1/create-checkout")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun createCheckoutMSL(
        @Header("X-Idempotency-Key") idempotencyKey: String,
        @Body request: CheckoutRequest.CreateRequest
    ): Call<CheckoutResponse, ALayerErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @POST("mobileatlas/v1/checkout/v1/checkouts")
    fun createCheckoutALayer(
        @Header("X-Idempotency-Key") idempotencyKey: String,
        @Body body: CheckoutRequest.CreateRequest
    ): Call<CheckoutResponse, ALayerErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @PUT("mobileatlas/v1/checkout/v1/checkouts/{orderId}")
    fun updateCheckoutALayer(
        @Header("X-Idempotency-Key") idempotencyKey: String,
        @Header("X-Taltelin-Checkouts-Use-Case") useCase: UpdateCheckoutUseCase,
        @Path("orderId") orderId: String,
        @Body body: CheckoutRequest.UpdateCheckoutRequest
    ): Call<CheckoutResponse, ALayerErrorResponse>

    /**
     * It posts to the same URL as createCheckoutALayer and differs only by the use-case header and
     * the ModifyRequest body.
     */
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @POST("mobileatlas/v1/checkout/v1/checkouts")
    fun modifyCheckoutALayer(
        @Header("X-Idempotency-Key") idempotencyKey: String,
        @Header("X-Taltelin-Checkouts-Use-Case") useCase: UpdateCheckoutUseCase,
        @Body body: CheckoutRequest.ModifyRequest
    ): Call<CheckoutResponse, ALayerErrorResponse>

    /**
     * Kotlin callers that omit useCase send MODIFY in the use-case header, and the orderId path
     * matches updateCheckoutALayer.
     */
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @PUT("mobileatlas/v1/checkout/v1/checkouts/{orderId}")
    fun submitModifyALayer(
        @Header("X-Idempotency-Key") idempotencyKey: String,
        @Path("orderId") orderId: String,
        @Body body: CheckoutRequest.SubmitModifyRequest,
        @Header("X-Taltelin-Checkouts-Use-Case") useCase: UpdateCheckoutUseCase = UpdateCheckoutUseCase.MODIFY
    ): Call<CheckoutResponse, ALayerErrorResponse>
}
