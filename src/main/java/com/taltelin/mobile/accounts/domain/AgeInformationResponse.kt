package com.taltelin.mobile.accounts.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The age facts the accounts service keeps for the customer: day and month of birth and whether
 * the customer is above 21 and 65. Missing flags read as not above that age.
 */
data class AgeInformationResponse(
    @Expose @SerializedName("dayOfBirth") val dayOfBirth: Int? = null,
    @Expose @SerializedName("monthOfBirth") val monthOfBirth: Int? = null,
    @Expose @SerializedName("isAbove21") val isAbove21: Boolean? = null,
    @Expose @SerializedName("isAbove65") val isAbove65: Boolean? = null
) {
    fun toAgeInformation(): AgeInformation? {
        val day = dayOfBirth ?: return null
        val month = monthOfBirth ?: return null
        return AgeInformation(
            day = day,
            month = month,
            isAbove21 = isAbove21 ?: false,
            isAbove65 = isAbove65 ?: false
        )
    }
}
