package com.taltelin.mobile.rewards.domain.response

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.rewards.domain.RewardsProgramSummary

/**
 * The rewards service's answer with the customer's program summaries.
 */
data class RewardsProgramSummariesResponse(
    @SerializedName("summaries") val summaries: List<RewardsProgramSummary> = emptyList()
)
