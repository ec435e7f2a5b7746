package com.taltelin.mobile.user.service.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A new account: its sign-in, its preferred store and what the customer agreed to receive.
 */
data class RegistrationRequest(
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("password") val password: String,
    @Expose @SerializedName("divisionNumber") val divisionNumber: String? = null,
    @Expose @SerializedName("storeNumber") val storeNumber: String? = null,
    @Expose @SerializedName("emailPreference") val emailPreference: Boolean? = null,
    @Expose @SerializedName("adsPreference") val adsPreference: Boolean? = null
) {
    /**
     * Whether the customer opted in to emails; no answer counts as no.
     */
    fun defaultEmailPreferenceOption(): Boolean = emailPreference ?: false

    /**
     * Whether the customer opted in to personalised advertising; no answer counts as no.
     */
    fun defaultAdvertisingPreferenceOption(): Boolean = adsPreference ?: false
}
