package com.taltelin.mobile.checkout.payment

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Wallet service of the checkout: the customer's payment cards.
 */
interface PaymentCardsApi {

    /**
     * The customer's cards; [cardId] names the card selected so far, or is empty.
     */
    @GET("mobilecheckout/api/v1/cards/{profileId}/{cardId}")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun getCards(
        @Path("profileId") profileId: String,
        @Path("cardId") cardId: String
    ): Call<CardResponse, BaseDetailErrorResponse>

    @DELETE("mobilecheckout/api/v1/cards/{profileId}/{cardId}")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun deleteCard(
        @Path("profileId") profileId: String,
        @Path("cardId") cardId: String
    ): Call<Void, BaseDetailErrorResponse>
}
