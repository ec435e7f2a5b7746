package com.taltelin.mobile.pharmacy.checkout.wallet.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.service.CardsResponse
import com.taltelin.mobile.pharmacy.service.DeleteCardResponse
import com.taltelin.mobile.util.app.ErrorResponse

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit API for the Pharmacy wallet service.
 */
interface PharmacyWalletApi {

    /**
     * Network call to get cards from the Pharmacy Payment Service API.
     */
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @GET(GET_CARDS_PATH)
    fun getPaymentCards(
        @Path("cardId") cardId: String = ""
    ): Call<CardsResponse, ErrorResponse>

    /**
     * Network call to delete a card in the Pharmacy Payment Service API.
     */
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @POST(DELETE_CARD_PATH)
    fun deletePaymentCard(
        @Path("cardId") cardId: String
    ): Call<DeleteCardResponse, ErrorResponse>

    /**
     * Both paths are also reported as the url in Failure results, so renaming them changes what
     * failures report. cardId fills the {cardId} segment. Deletion is sent as a POST.
     */
    companion object {
        /**
         * Path of getting cards from payment service
         */
        const val GET_CARDS_PATH = "/mobilepharmacy/orders/cards/{cardId}"

        /**
         * Path of deleting cards from payment service
         */
        const val DELETE_CARD_PATH = "/mobilepharmacy/orders/card/delete/{cardId}"
    }
}
