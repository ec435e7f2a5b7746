package com.taltelin.mobile.coupon.espot.api

import com.taltelin.mobile.espot.network.ESpotDTO
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface of the eSpots shown among the coupons.
 */
interface CouponEspotApi {

    /**
     * The eSpots of the coupon page [page] at a store.
     *
     * @param types comma-separated eSpot types, e.g. "BANNER".
     */
    @GET("/mobileproduct/api/v2/espot/coupons")
    fun getCouponEspots(
        @Query("page") page: String,
        @Query("division") divisionNumber: String,
        @Query("store") storeNumber: String,
        @Query("croppingType") croppingType: String,
        @Query("types") types: String
    ): Call<ESpotDTO, ErrorResponse>
}
