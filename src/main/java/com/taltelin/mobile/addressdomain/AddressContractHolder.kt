package com.taltelin.mobile.addressdomain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Wraps an address the way the location services nest it: `"address": {"address": {...}}`.
 */
data class AddressContractHolder(
    @Expose @SerializedName("address") val address: AddressContract
)
