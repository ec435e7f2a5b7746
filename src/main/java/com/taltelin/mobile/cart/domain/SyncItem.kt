package com.taltelin.mobile.cart.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One cart item as a cart sync sends it to the basket.
 *
 * @property quantity how many of the item; a removal with no quantity left is sent with 1.
 * @property itemType the fulfillment of the item (see FulfillmentType.basketSyncItemType).
 */
data class SyncItem(
    @Expose @SerializedName("upc") val upc: String?,
    @Expose @SerializedName("allowSubstitutes") val allowSubstitutes: Boolean,
    @Expose @SerializedName("quantity") var quantity: Int,
    @Expose @SerializedName("specialInstructions") val specialInstructions: String?,
    @Expose @SerializedName("itemId") val itemId: String?,
    @Expose @SerializedName("actionedTime") val actionedTime: String?,
    @Expose @SerializedName("createdDate") val createdDate: String?,
    @Expose @SerializedName("itemType") val itemType: String
)
