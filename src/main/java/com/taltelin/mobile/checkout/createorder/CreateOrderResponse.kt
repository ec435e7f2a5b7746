package com.taltelin.mobile.checkout.createorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The draft order as the order calls return it, on creation and after a change such as a promo
 * code: its id and totals, the adjustments (fees, tax, savings), items whose price changed and
 * items that need a warning notice.
 */
data class CreateOrderResponse(
    @Expose @SerializedName("orderId") val orderId: String,
    @Expose @SerializedName("orderTotal") val orderTotal: Double?,
    @Expose @SerializedName("subtotal") val subtotal: Double? = null,
    @Expose @SerializedName("ebtSubtotal") val ebtSubtotal: Double? = null,
    @Expose @SerializedName("nonEbtSubtotal") val nonEbtSubtotal: Double? = null,
    @Expose @SerializedName("adjustments") val adjustments: List<OrderAdjustment>? = null,
    @Expose @SerializedName("priceChanges") val priceChanges: List<PriceChange>? = null,
    @Expose @SerializedName("prop65Items") val prop65Items: List<ItemWithWarning>? = null
)
