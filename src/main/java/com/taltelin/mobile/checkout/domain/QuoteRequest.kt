package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks the quote service for the ways the cart can be fulfilled at a place.
 */
data class QuoteRequest(
    @Expose @SerializedName("locale") val locale: LocaleWrapper,
    @Expose @SerializedName("items") val items: List<QuoteRequestItem>,
    @Expose @SerializedName("cart") val products: List<QuoteProductInCart>
)
