package com.taltelin.mobile.customerprofile.domain.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The customer's choice about relevant (personalised) ads, in the customer's division.
 */
data class AdvertisingPreferenceRequest(
    @Expose @SerializedName("divisionNumber") val divisionNumber: String,
    @Expose @SerializedName("relevantAdsOptIn") val relevantAdsOptIn: Boolean
)
