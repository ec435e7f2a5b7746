package com.taltelin.mobile.rewards.domain

import com.google.gson.annotations.SerializedName

/**
 * A non-profit organization a customer can enroll in for community rewards.
 *
 * @property npoNumber the organization's number, sent to enroll in it.
 * @property npoName the organization's name.
 */
data class Npo(
    @SerializedName("npoNumber") val npoNumber: String = "",
    @SerializedName("npoName") val npoName: String = "",
    @SerializedName("streetAddress") val streetAddress: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("zipCode") val zipCode: String? = null,
    @SerializedName("orgTypeCode") val orgTypeCode: String? = null
) {
    /**
     * The second address line, e.g. "Cincinnati, OH 45202"; blank parts are left out.
     */
    val cityStateZip: String
        get() = listOfNotNull(
            city?.takeIf(String::isNotBlank),
            listOfNotNull(state, zipCode).filter(String::isNotBlank).joinToString(" ").takeIf(String::isNotBlank)
        ).joinToString(", ")
}
