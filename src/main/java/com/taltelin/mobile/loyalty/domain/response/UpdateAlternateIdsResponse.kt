package com.taltelin.mobile.loyalty.domain.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of an alternate id change.
 *
 * @property alternateIds the customer's alternate ids after the change.
 * @property status the HTTP status of the answer, set after it arrives.
 */
data class UpdateAlternateIdsResponse(
    @SerializedName("alternateIds") val alternateIds: List<String>? = null,
    @SerializedName("status") var status: String? = null
)
