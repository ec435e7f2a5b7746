package com.taltelin.mobile.pharmacy.service

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoints of the pharmacy payment service used by the refill checkout: the customer's
 * saved cards (with the add and edit card urls) and card deletion.
 */
interface PharmacyWalletService {

    /**
     * Gets the saved cards; [cardId] names the card chosen so far, empty for none.
     */
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @GET(GET_CARDS_PATH)
    fun getPaymentCards(@Path("cardId") cardId: String): Call<CardsResponse>

    /**
     * Deletes the saved card [cardId].
     */
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @POST(DELETE_CARD_PATH)
    fun deletePaymentCard(@Path("cardId") cardId: String): Call<DeleteCardResponse>

    companion object {
        const val GET_CARDS_PATH = "/mobilepharmacy/orders/cards/{cardId}"
        const val DELETE_CARD_PATH = "/mobilepharmacy/orders/card/delete/{cardId}"
    }
}
