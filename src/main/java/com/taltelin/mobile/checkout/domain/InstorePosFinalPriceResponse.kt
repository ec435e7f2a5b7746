package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The final prices of a scan-and-go bag as the store's point of sale computed them.
 */
data class InstorePosFinalPriceResponse(
    @Expose @SerializedName("subTotal") val subTotal: BigDecimal,
    @Expose @SerializedName("totalDiscounts") val totalDiscounts: BigDecimal,
    @Expose @SerializedName("taxAmount") val taxAmount: BigDecimal,
    @Expose @SerializedName("totalOrderAmount") val totalOrderAmount: BigDecimal
)
