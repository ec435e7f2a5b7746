/*
 * Gson-mapped loyalty request body that identifies a pump by division, store and pumpId.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose

data class FuelLoyaltyRequest(
    @Expose val division: String,
    @Expose val store: String,
    @Expose val pumpId: String
)
