package com.taltelin.mobile.wallet.service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.wallet.domain.PaymentCardWrapper
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * The wallet service: the customer's saved payment cards.
 */
interface WalletApi {

    /**
     * All cards of the customer [profileId], with the pages cards are added and edited on.
     */
    @Headers(APPLICATION_TOKEN)
    @GET("/mobilecheckout/api/v1/cards/{profileId}")
    suspend fun getCards(@Path("profileId") profileId: String): Response<WalletCardsResponse>

    /**
     * The card [cardId] of the customer [profileId] (the cards list holds just that card).
     */
    @Headers(APPLICATION_TOKEN)
    @GET("/mobilecheckout/api/v1/cards/{profileId}/{cardId}")
    suspend fun getCard(
        @Path("profileId") profileId: String,
        @Path("cardId") cardId: String
    ): Response<WalletCardsResponse>

    @Headers(APPLICATION_TOKEN)
    @DELETE("/mobilecheckout/api/v1/cards/{profileId}/{cardId}")
    suspend fun deleteCard(
        @Path("profileId") profileId: String,
        @Path("cardId") cardId: String
    ): Response<Unit>

    companion object {
        private const val APPLICATION_TOKEN = "X-ApplicationAuthorizationToken: MobileCheckout"
    }
}

/**
 * The wallet service's answer: the cards, and the pages where cards are added and edited.
 */
data class WalletCardsResponse(
    @Expose @SerializedName("cards") val cards: List<PaymentCardWrapper>?,
    @Expose @SerializedName("addUrl") val addUrl: String?,
    @Expose @SerializedName("editUrl") val editUrl: String?
)
