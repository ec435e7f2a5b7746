package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * How many of a product the cart holds, and the seller offer it is bought under (marketplace
 * products).
 */
data class QuoteProductInCart(
    @Expose @SerializedName("upc") val upc: String,
    @Expose @SerializedName("sellerOfferId") val sellerOfferId: String?,
    @Expose @SerializedName("quantity") val quantity: Int
)
