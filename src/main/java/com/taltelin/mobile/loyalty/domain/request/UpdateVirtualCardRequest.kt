package com.taltelin.mobile.loyalty.domain.request

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.loyalty.domain.VirtualCardAddress

/**
 * Body of a request creating a virtual loyalty card from an alternate id (e.g. a phone number).
 */
data class UpdateVirtualCardRequest(
    @SerializedName("alternateId") val alternateId: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("division") val division: String,
    @SerializedName("address") val address: VirtualCardAddress?
)
