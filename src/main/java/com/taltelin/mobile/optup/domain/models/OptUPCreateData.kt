/*
 * Holds the score objects Gson reads from a response's data JSON object.
 */
package com.taltelin.mobile.optup.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OptUPCreateData(
    @SerializedName("optupScores")
    @Expose
    val optupScores: List<OptUPScoreObject>
)
