/*
 * Records one score with the start and end dates it covers, both kept as raw strings.
 */
package com.taltelin.mobile.optup.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScoreHistory(
    @SerializedName("score")
    @Expose
    val score: Int,
    @SerializedName("startDate")
    @Expose
    val startDate: String,
    @SerializedName("endDate")
    @Expose
    val endDate: String
)
