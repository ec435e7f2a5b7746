package com.taltelin.mobile.rewards.domain.response

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.rewards.domain.RewardsProgramTransaction

/**
 * The rewards service's answer with the customer's fuel points transactions.
 */
data class RewardsProgramTransactionsResponse(
    @SerializedName("transactions") val transactions: List<RewardsProgramTransaction> = emptyList()
)
