package com.taltelin.mobile.productrecommendations.servicemaanger

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.DetailErrorResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The product recommendations service.
 */
interface RecommendationsEndPoint {

    /**
     * The products the customer may have forgotten to add to the carts of [request].
     */
    @POST("mobileatlas/v1/product-recommendations/did-you-forget")
    fun didYouForget(@Body request: RecommendationRequest): Call<RecommendationResponse, DetailErrorResponse>
}
