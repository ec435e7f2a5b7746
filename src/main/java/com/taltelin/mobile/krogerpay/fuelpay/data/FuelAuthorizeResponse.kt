/*
 * Gson-mapped authorization result that holds pumpId, a nullable dollar amount, a nullable cent
 * amount and a dataToken field like the one CancelFuelAuthRequest sends.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose

data class FuelAuthorizeResponse(
    @Expose val pumpId: String,
    @Expose val presetAmountDollars: Int?,
    @Expose val rewardAmountCents: Int?,
    @Expose val dataToken: String,
)
