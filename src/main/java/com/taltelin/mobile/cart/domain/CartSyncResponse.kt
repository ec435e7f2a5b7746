package com.taltelin.mobile.cart.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The basket as the cart service returns it after a sync or a fetch; it replaces the locally
 * cached basket.
 */
data class CartSyncResponse(
    @Expose @SerializedName("profileId") val profileId: String?,
    @Expose @SerializedName("basketId") val basketId: String?,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("eTag") val eTag: String?,
    @Expose @SerializedName("items") val cartItemList: List<CartItem>?
)
