package com.taltelin.mobile.rewards.domain

import com.google.gson.annotations.SerializedName
import java.text.NumberFormat
import java.util.Locale

/**
 * One rewards program period of the customer, e.g. a month of fuel points or the year's
 * savings. Dates are "yyyy-MM-dd".
 *
 * @property categoryDescription the program, e.g. "fuel" or "annual savings".
 * @property pointsBalance the points (or amount) earned in the period.
 */
data class RewardsProgramSummary(
    @SerializedName("categoryDescription") val categoryDescription: String?,
    @SerializedName("startEarnDate") val startEarnDate: String?,
    @SerializedName("endEarnDate") val endEarnDate: String?,
    @SerializedName("startRedeemDate") val startRedeemDate: String?,
    @SerializedName("endRedeemDate") val endRedeemDate: String?,
    @SerializedName("pointsBalance") val pointsBalance: Int
) {
    /**
     * [pointsBalance] with grouping, e.g. "1,250".
     */
    val pointsBalanceString: String
        get() = NumberFormat.getIntegerInstance(Locale.US).format(pointsBalance)
}
