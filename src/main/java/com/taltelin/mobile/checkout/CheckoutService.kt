/*
 * Declares the Retrofit calls of checkout, each sending the same application token header. The
 * paths have no leading slash, so Retrofit resolves them against the base URL's path. Each group
 * of calls uses its own error body type: BaseDetailErrorResponse when releasing the order,
 * CreateOrderErrorResponseV5 when creating the order or applying a promo, and
 * InstacartErrorResponse for the partner account calls. The partner account is looked up first,
 * created when missing, and confirmed with a code that can be verified or sent again.
 */
package com.taltelin.mobile.checkout

import com.taltelin.mobile.checkout.create_order.CreateOrderErrorResponseV5
import com.taltelin.mobile.checkout.create_order.CreateOrderRequestV5
import com.taltelin.mobile.checkout.createorder.CreateOrderResponse
import com.taltelin.mobile.checkout.domain.InstacartAccessTokenResponse
import com.taltelin.mobile.checkout.domain.InstacartConfirmationCodeRequest
import com.taltelin.mobile.checkout.release_order.ReleaseOrderRequest
import com.taltelin.mobile.checkout.release_order.ReleaseOrderResponseV6
import com.taltelin.mobile.checkout.updateorder.ApplyPromoRequest
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Checkout service: placing (releasing) the order, promo codes, and the partner account that
 * third-party delivery needs.
 */
interface CheckoutService {

    /**
     * Releases the order for fulfillment; failures come back as BaseDetailErrorResponse, unlike
     * the other order calls.
     */
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    @POST("mobilecheckout/api/v6/order/release")
    fun releaseOrderV6(@Body request: ReleaseOrderRequest): Call<ReleaseOrderResponseV6, BaseDetailErrorResponse>

    /**
     * Creates the draft order that the next checkout steps review and place.
     */
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    @POST("mobilecheckout/api/v5/order")
    fun createOrderV5(@Body request: CreateOrderRequestV5): Call<CreateOrderResponse, CreateOrderErrorResponseV5>

    /**
     * Applies a promo code to the draft order and answers with the same response and error types
     * as createOrderV5.
     */
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    @PUT("mobilecheckout/api/v5/order/promo")
    fun applyPromoCode(@Body request: ApplyPromoRequest): Call<CreateOrderResponse, CreateOrderErrorResponseV5>

    /**
     * The customer's existing partner account token.
     */
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    @GET("mobileinstacart/api/v1/{banner}/account")
    fun getInstacartExistingAccount(
        @Path("banner") bannerKey: String
    ): Call<InstacartAccessTokenResponse, InstacartErrorResponse>

    /**
     * Creates (or links) the customer's partner account; a token without an access token means a
     * verification code was sent.
     */
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    @POST("mobileinstacart/api/v1/{banner}/account")
    fun createInstacartAccount(
        @Path("banner") bannerKey: String
    ): Call<InstacartAccessTokenResponse, InstacartErrorResponse>

    /**
     * Checks the verification code the customer entered and answers with the account token on
     * success.
     */
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    @POST("mobileinstacart/api/v1/{banner}/account/confirmation/verify")
    fun verifyInstacartCode(
        @Path("banner") bannerKey: String,
        @Body request: InstacartConfirmationCodeRequest
    ): Call<InstacartAccessTokenResponse, InstacartErrorResponse>

    /**
     * Asks for a new verification code; a success carries no body, hence Void.
     */
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    @POST("mobileinstacart/api/v1/{banner}/account/confirmation")
    fun requestNewInstacartCode(
        @Path("banner") bannerKey: String
    ): Call<Void, InstacartErrorResponse>
}
