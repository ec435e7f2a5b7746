package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A product to be quoted.
 */
data class QuoteRequestItem(
    @Expose @SerializedName("upc") val upc: String,
    @Expose @SerializedName("productId") val productId: String?,
    @Expose @SerializedName("product") val productWrapper: QuoteProductWrapper
)
