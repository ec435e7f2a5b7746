package com.taltelin.mobile.loyalty.domain.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of a loyalty card link or creation: the card's number.
 */
data class LoyaltyCardResponse(
    @SerializedName("cardNumber") val cardNumber: String? = null,
    @SerializedName("virtualCardNumber") val virtualCardNumber: String? = null
)
