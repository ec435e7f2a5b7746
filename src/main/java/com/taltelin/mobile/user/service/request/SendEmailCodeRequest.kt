package com.taltelin.mobile.user.service.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks for a verification code to be emailed to [emailAddress], greeting [firstName] when known.
 */
data class SendEmailCodeRequest(
    @Expose @SerializedName("firstName") val firstName: String?,
    @Expose @SerializedName("emailAddress") val emailAddress: String
)
