package com.taltelin.mobile.checkout.release_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the release (place) order call: the tip, the card to charge and the draft order.
 */
data class ReleaseOrderRequest(
    @Expose @SerializedName("tip") val tip: Double?,
    @Expose @SerializedName("paymentMethod") val paymentMethod: PaymentMethod,
    @Expose @SerializedName("orderId") val orderId: String
)
