package com.taltelin.mobile.loyalty.domain.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of a loyalty card or alternate id check: whether it can be used, and why not.
 */
data class RegistrationLoyaltyResponse(
    @SerializedName("availableToUse") val availableToUse: Boolean,
    @SerializedName("reason") val reason: String?
)
