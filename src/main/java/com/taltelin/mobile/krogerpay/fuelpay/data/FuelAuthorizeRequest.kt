/*
 * Gson-mapped authorization request in which paymentAmount is written as presetAmountDollars in
 * whole dollars and rewardAmount as rewardAmountCents in cents, so the two amounts use different
 * units.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FuelAuthorizeRequest(
    @Expose val division: String,
    @Expose val store: String,
    @Expose val pumpId: String,
    @Expose val paymentToken: String,
    @Expose @SerializedName("presetAmountDollars") val paymentAmount: Int?,
    @Expose @SerializedName("rewardAmountCents") val rewardAmount: Int?,
    @Expose val rewardDiscountType: String?
)
