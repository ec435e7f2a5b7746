/*
 * Rewards reply read by Gson: JSON fuelRewards fills fuelRewardList, beside streetDiscount and
 * integer fuelAmounts.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetRewardsResponse(
    @Expose
    @SerializedName("fuelRewards")
    val fuelRewardList: List<FuelReward>,
    @Expose
    val streetDiscount: FuelReward,
    @Expose
    val fuelAmounts: List<Int>
)
