package com.taltelin.mobile.store.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The stores the store locator found near a location, nearest first.
 */
data class StoreResultsContract(
    @Expose @SerializedName("stores") val stores: List<StoreContract>?
)
