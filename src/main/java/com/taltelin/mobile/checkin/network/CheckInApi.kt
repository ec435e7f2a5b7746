package com.taltelin.mobile.checkin.network

import com.taltelin.mobile.checkin.model.CheckInRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The pickup check-in service: "I'm here" with the parking spot, and "on my way".
 */
interface CheckInApi {

    @Headers(APPLICATION_TOKEN)
    @POST("/mobilepickup/api/v1/checkIn")
    fun checkIn(@Body request: CheckInRequest): Call<ResponseBody>

    @Headers(APPLICATION_TOKEN)
    @POST("/mobilepickup/api/v1/onMyWay")
    fun onMyWay(@Body request: OnMyWayRequest): Call<ResponseBody>

    companion object {
        private const val APPLICATION_TOKEN = "X-ApplicationAuthorizationToken: MobilePickup"
    }
}
