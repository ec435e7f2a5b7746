package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.addressdomain.Location

/**
 * Where the order is to be fulfilled: an address (delivery, ship), a point on the map (pickup), or
 * both.
 */
data class LocaleWrapper(
    @Expose @SerializedName("address") val address: QuoteAddressContract?,
    @Expose @SerializedName("location") val location: Location?
)
