package com.taltelin.mobile.user.service.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks which ways of recovering the account of [emailAddress] exist.
 */
data class AccountRecoveryOptionsRequest(
    @Expose @SerializedName("emailAddress") val emailAddress: String
)
