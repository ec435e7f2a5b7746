package com.taltelin.mobile.loyalty.domain.request

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.loyalty.domain.AlternateIdUpdateInput

/**
 * Body of a request changing the customer's alternate ids.
 */
data class UpdateAlternateIdsBody(
    @SerializedName("alternateIds") val alternateIds: List<AlternateIdUpdateInput>
)
