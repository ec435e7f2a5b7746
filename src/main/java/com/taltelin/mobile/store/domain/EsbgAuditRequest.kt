package com.taltelin.mobile.store.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks whether a scan-bag-go bag is to be checked by an associate before the customer leaves.
 */
data class EsbgAuditRequest(
    @Expose @SerializedName("bagId") val bagId: String,
    @Expose @SerializedName("divisionNumber") val divisionNumber: String,
    @Expose @SerializedName("storeNumber") val storeNumber: String
)
