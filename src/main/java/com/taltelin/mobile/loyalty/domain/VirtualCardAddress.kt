package com.taltelin.mobile.loyalty.domain

import com.google.gson.annotations.SerializedName

/**
 * The mailing address given when a virtual loyalty card is created.
 */
data class VirtualCardAddress(
    @SerializedName("city") val city: String?,
    @SerializedName("streetAddress") val streetAddress: String?,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("addressLine2") val addressLine2: String?
)
