/*
 * Gson-mapped request body that identifies a pump by division, store and pumpId only.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose

data class CancelFuelRewardsRequest(
    @Expose val division: String,
    @Expose val store: String,
    @Expose val pumpId: String
)
