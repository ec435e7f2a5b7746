package com.taltelin.mobile.cart.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The local cart changes a cart sync sends to the basket: the items added, updated and removed
 * since the last sync.
 */
data class CartSyncRequest(
    @Expose @SerializedName("new") val newItems: List<SyncItem>,
    @Expose @SerializedName("updated") val updatedItems: List<SyncItem>,
    @Expose @SerializedName("removed") val removedItems: List<SyncItem>
)
