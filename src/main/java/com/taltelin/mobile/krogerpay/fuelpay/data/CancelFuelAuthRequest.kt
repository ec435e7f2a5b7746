/*
 * Gson-mapped request body that names a pump by division, store and pumpId, and also carries a
 * dataToken.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose

data class CancelFuelAuthRequest(
    @Expose val division: String,
    @Expose val store: String,
    @Expose val pumpId: String,
    @Expose val dataToken: String
)
