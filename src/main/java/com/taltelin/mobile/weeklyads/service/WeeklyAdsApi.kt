package com.taltelin.mobile.weeklyads.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import com.taltelin.mobile.weeklyads.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the weekly ad service.
 */
interface WeeklyAdsApi {

    /**
     * The weekly ads running at a store.
     */
    @GET("/mobileweeklyad/api/v1/weeklyads")
    fun getWeeklyAds(
        @Query("division") divisionNumber: String,
        @Query("store") storeNumber: String
    ): Call<List<WeeklyAd>, ErrorResponse>

    /**
     * The offers of the weekly ad [circularId] at a store.
     */
    @GET("/mobileweeklyad/api/v1/weeklyads/{circularId}/items")
    fun getWeeklyAdItems(
        @Path("circularId") circularId: Long,
        @Query("division") divisionNumber: String,
        @Query("store") storeNumber: String
    ): Call<List<WeeklyAdItem>, ErrorResponse>

    /**
     * The items of a flyer's page layout (the print view), as a JSON array.
     */
    @GET("/mobileweeklyad/api/v1/flyers/{flyerId}/items")
    fun getFlyerItems(
        @Path("flyerId") flyerId: Int,
        @Query("access_token") accessToken: String,
        @Query("display_type") displayPage: String
    ): Call<ResponseBody, ErrorResponse>
}
