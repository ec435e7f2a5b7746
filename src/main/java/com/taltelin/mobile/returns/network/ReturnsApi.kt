package com.taltelin.mobile.returns.network

import com.taltelin.mobile.returns.network.model.StartReturn
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Starts the return of items of a purchase.
 */
interface ReturnsApi {

    @POST("/mobilepurchasehistory/api/v2/returns")
    suspend fun startReturn(@Body request: StartReturn.RequestBody): Response<StartReturn.ResponseBodyV2>
}
