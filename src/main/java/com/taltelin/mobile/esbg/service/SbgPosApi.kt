package com.taltelin.mobile.esbg.service

import com.taltelin.mobile.checkout.domain.InstorePosFinalPriceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The store's point of sale as Scan, Bag, Go talks to it: pricing the bag, paying for it, and
 * weighing produce at a scale. Each call names the visit's session.
 */
interface SbgPosApi {

    /**
     * The final prices (subtotal, savings, tax, total) of the bag.
     */
    @POST("instore/pos/v1/sessions/{sessionId}/final-price")
    suspend fun getFinalPrice(
        @Path("sessionId") sessionId: String,
        @Body request: SbgSessionRequest
    ): Response<InstorePosFinalPriceResponse>

    /**
     * Pays for the bag with a card of the user's wallet.
     */
    @POST("instore/pos/v1/sessions/{sessionId}/pay-now")
    suspend fun payNow(
        @Path("sessionId") sessionId: String,
        @Body request: SbgPayNowRequest
    ): Response<SbgPayNowResponse>

    /**
     * Weighs the bag's items sold by weight at the scale [scaleId].
     */
    @POST("instore/pos/v1/sessions/{sessionId}/scales/{scaleId}/weigh")
    suspend fun weighAtScale(
        @Path("sessionId") sessionId: String,
        @Path("scaleId") scaleId: String,
        @Body request: SbgSessionRequest
    ): Response<SbgScaleWeighResponse>

    /**
     * Hands the bag over to the self-checkout lane [laneId], where it is paid for.
     */
    @POST("instore/pos/v1/sessions/{sessionId}/lanes/{laneId}/transfer")
    suspend fun transferToLane(
        @Path("sessionId") sessionId: String,
        @Path("laneId") laneId: String,
        @Body request: SbgSessionRequest
    ): Response<Unit>
}
