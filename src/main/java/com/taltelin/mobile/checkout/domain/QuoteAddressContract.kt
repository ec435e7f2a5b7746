package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.addressdomain.AddressContract

/**
 * The place quotes are asked for, as the quote service nests it: a full address (delivery, ship)
 * or only a ZIP code (a pickup search by ZIP code).
 */
data class QuoteAddressContract(
    @Expose @SerializedName("address") val address: AddressContract? = null,
    @Expose @SerializedName("zip") val zip: String? = null
)
