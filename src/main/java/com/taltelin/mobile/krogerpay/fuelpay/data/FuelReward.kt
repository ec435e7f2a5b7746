package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose

/**
 * Data holder for rewards information received from the services
 */
data class FuelReward(
    /** The reward description */
    @Expose
    val description: String,

    /** The expiration date of the reward */
    @Expose
    val expiration: String?,

    /** The minimum number of dollars to redeem */
    @Expose
    val min: Int,

    /** The maximum number of dollars to redeem */
    @Expose
    val max: Int,

    /** The dollar amount increments the user can redeem within the min/max */
    @Expose
    val increment: Int,

    /** The balance available for redeem */
    @Expose
    val balance: Int?,

    /** The type of reward, as a string representation rather than an enum. */
    @Expose
    val rewardType: String,

    /**
     * The reward's data token
     */
    @Expose
    val dataToken: String
)
