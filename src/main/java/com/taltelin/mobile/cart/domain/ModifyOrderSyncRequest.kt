package com.taltelin.mobile.cart.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The changes of the modifiable basket, sent to sync them into the placed order [orderId].
 */
data class ModifyOrderSyncRequest(
    @Expose @SerializedName("basket") val basket: CartSyncRequest,
    @Expose @SerializedName("orderId") val orderId: String
)
