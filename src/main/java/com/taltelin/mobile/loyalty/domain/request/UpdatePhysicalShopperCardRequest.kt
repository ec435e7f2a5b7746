package com.taltelin.mobile.loyalty.domain.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a request linking the customer's physical loyalty card.
 */
data class UpdatePhysicalShopperCardRequest(
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("division") val division: String
)
