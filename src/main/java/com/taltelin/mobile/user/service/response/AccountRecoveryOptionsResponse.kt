package com.taltelin.mobile.user.service.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The ways an account can be recovered: the email address and the mobile number a code can be
 * sent to, each masked for display, or null when the account has none.
 */
data class AccountRecoveryOptionsResponse(
    @Expose @SerializedName("emailAddress") val emailAddress: String? = null,
    @Expose @SerializedName("mobilePhoneNumber") val mobilePhoneNumber: String? = null
)
