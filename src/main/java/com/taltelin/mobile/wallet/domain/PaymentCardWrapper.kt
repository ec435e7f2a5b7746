package com.taltelin.mobile.wallet.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.checkout.payment.data.PaymentCard

/**
 * A payment card as the wallet service returns it, before it becomes a [NewPaymentCard].
 */
data class PaymentCardWrapper(
    @Expose
    @SerializedName("id")
    val cardId: String,
    @Expose
    @SerializedName("maskedCardNumber")
    val maskedCardNumber: String,
    @Expose
    @SerializedName("cardExpirationMonth")
    val cardExpirationMonth: String,
    @Expose
    @SerializedName("cardExpirationYear")
    val cardExpirationYear: String,
    @Expose
    @SerializedName("isDefault")
    val default: Boolean,
    @Expose
    @SerializedName("isExpired")
    val isExpired: Boolean,
    @Expose
    @SerializedName("extendedDetails")
    val extendedDetails: ExtendedDetails,
    /**
     * Null when the card has no billing address on file.
     */
    @Expose
    @SerializedName("billingAddress")
    val billingAddress: PaymentCard.BillingAddress?
) {
    /**
     * The card's name and its type code ("VS", "MC", ...).
     */
    data class ExtendedDetails(
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("type")
        val type: String?
    )
}
