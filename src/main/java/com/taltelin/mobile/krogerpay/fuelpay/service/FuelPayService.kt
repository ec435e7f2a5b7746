/*
 * Declares the Retrofit endpoints the fuel pay screens call: fuel rewards lookup in v1 and v2
 * forms, reward cancellation, pump authorization, per-store site configuration, authorization
 * cancellation, and a banner's rewards program summaries. Each method returns a Call typed by both
 * its success body and its error body, so callers get failures already parsed into the matching
 * error class. Every header value is built at compile time from the companion constants, since
 * annotation arguments must be constants.
 */
package com.taltelin.mobile.krogerpay.fuelpay.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.krogerpay.fuelpay.data.CancelFuelAuthRequest
import com.taltelin.mobile.krogerpay.fuelpay.data.CancelFuelRewardsRequest
import com.taltelin.mobile.krogerpay.fuelpay.data.FuelAuthorizeRequest
import com.taltelin.mobile.krogerpay.fuelpay.data.FuelAuthorizeResponse
import com.taltelin.mobile.krogerpay.fuelpay.data.FuelLoyaltyRequest
import com.taltelin.mobile.krogerpay.fuelpay.data.FuelLoyaltyResponse
import com.taltelin.mobile.krogerpay.fuelpay.data.GetRewardsRequest
import com.taltelin.mobile.krogerpay.fuelpay.data.GetRewardsResponse
import com.taltelin.mobile.krogerpay.fuelpay.data.GetSiteConfigResponse
import com.taltelin.mobile.rewards.domain.response.RewardsProgramSummariesResponse
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.DetailsErrorResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Communicate with Mobile Fuel BFF
 */
interface FuelPayService {

    /**
     * Used to determine if there are any fuel rewards
     */
    @Headers(X_APPLICATION_HEADER + FUELPAY_APPLICATION_TOKEN)
    @POST("/mobilefuel/api/v1/fuel/fuel-rewards")
    fun getFuelLoyalty(
        @Body request: FuelLoyaltyRequest,
    ): Call<FuelLoyaltyResponse, BaseDetailErrorResponse>

    /**
     * Fetches the rewards program summaries for a banner
     */
    @Headers("X-ApplicationAuthorizationToken: $REWARDS_APPLICATION_TOKEN")
    @GET("/mobilerewards/api/v1/rewards/{banner}")
    fun getRewardPoints(
        @Path("banner") banner: String
    ): Call<RewardsProgramSummariesResponse, DetailsErrorResponse>

    /**
     * Used to determine if there are any fuel rewards
     */
    @Headers(X_APPLICATION_HEADER + FUELPAY_APPLICATION_TOKEN)
    @POST("/mobilefuel/api/v2/fuel/fuel-rewards")
    fun getRewards(
        @Body request: GetRewardsRequest,
    ): Call<GetRewardsResponse, BaseDetailErrorResponse>

    /**
     * Success carries no body (Void), and failures parse as ErrorResponse rather than the
     * BaseDetailErrorResponse used by the other fuel endpoints, so error handling for this call
     * differs.
     */
    @Headers(X_APPLICATION_HEADER + FUELPAY_APPLICATION_TOKEN)
    @POST("/mobilefuel/api/v1/fuel/fuel-rewards/cancel")
    fun cancelRewards(
        @Body request: CancelFuelRewardsRequest
    ): Call<Void, ErrorResponse>

    /**
     * Posts the authorization request for a pump and returns the authorization result, or a
     * BaseDetailErrorResponse on failure.
     */
    @Headers(X_APPLICATION_HEADER + FUELPAY_APPLICATION_TOKEN)
    @POST("/mobilefuel/api/v1/fuel/authorize")
    fun authorizePump(
        @Body request: FuelAuthorizeRequest,
    ): Call<FuelAuthorizeResponse, BaseDetailErrorResponse>

    /**
     * Both path values are substituted into the URL as given; division comes before store, so
     * swapping the arguments requests another site's configuration.
     */
    @Headers(X_APPLICATION_HEADER + FUELPAY_APPLICATION_TOKEN)
    @GET("/mobilefuel/api/v1/fuel/site-config/{division}/{store}")
    fun getSiteConfig(
        @Path("division") division: String,
        @Path("store") store: String
    ): Call<GetSiteConfigResponse, BaseDetailErrorResponse>

    /**
     * Like cancelRewards, success has no body, but failures parse as BaseDetailErrorResponse.
     */
    @Headers(X_APPLICATION_HEADER + FUELPAY_APPLICATION_TOKEN)
    @POST("/mobilefuel/api/v1/fuel/authorization/cancel")
    fun cancelFuelAuth(
        @Body request: CancelFuelAuthRequest
    ): Call<Void, BaseDetailErrorResponse>

    companion object {
        private const val FUELPAY_APPLICATION_TOKEN = "MobileFuel"
        private const val REWARDS_APPLICATION_TOKEN = "Rewards"
        // The trailing colon and space produce the "Name: Value" form that @Headers parses;
        // getRewardPoints writes the same header name inline with REWARDS_APPLICATION_TOKEN as its
        // value.
        private const val X_APPLICATION_HEADER = "X-ApplicationAuthorizationToken: "
    }
}
