/*
 * Retrofit suspend GET of a banner's important alerts; the raw Response leaves status checks to
 * the caller.
 */
package com.taltelin.mobile.alerts.network

import com.taltelin.mobile.alerts.network.contract.AlertMessageResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Important alerts published for a banner.
 */
interface AmpAlertsApi {

    @GET("/mobileamp/api/v1/alerts")
    suspend fun getAlerts(@Query("banner") banner: String): Response<AlertMessageResponse>
}
