package com.taltelin.mobile.tiprate.network

import com.taltelin.mobile.tiprate.model.TipRateOrder
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Service for the delivered order whose tip the customer may change.
 */
interface TipRateApi {

    /**
     * The order with its total before tip, the tip it was placed with and its items.
     */
    @GET("tiprate/v1/orders/{orderNumber}")
    suspend fun getOrder(@Path("orderNumber") orderNumber: String): Response<TipRateOrder>
}
