package com.taltelin.mobile.checkout.release_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the release order call: the placed order and its total.
 */
data class ReleaseOrderResponseV6(
    @Expose @SerializedName("orderId") val orderId: String,
    @Expose @SerializedName("orderTotal") val orderTotal: Double
)
