/*
 * Wraps the create data that arrives under the JSON key data.
 */
package com.taltelin.mobile.optup.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OptUPScoreResponse(
    @SerializedName("data")
    @Expose
    val data: OptUPCreateData
)
