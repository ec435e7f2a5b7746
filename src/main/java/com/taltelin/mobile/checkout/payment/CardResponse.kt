package com.taltelin.mobile.checkout.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.checkout.payment.data.PaymentCard

/**
 * The cards of the customer's wallet, with the pages where cards are added and edited.
 */
data class CardResponse(
    @Expose @SerializedName("cards") val cards: List<PaymentCard>,
    @Expose @SerializedName("addUrl") val addUrl: String,
    @Expose @SerializedName("editUrl") val editUrl: String
) {
    /**
     * The card marked as the customer's preferred one, if any.
     */
    fun getDefaultCard(): PaymentCard? = cards.firstOrNull { it.isDefault }
}
