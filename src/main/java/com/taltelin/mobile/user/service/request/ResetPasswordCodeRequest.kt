package com.taltelin.mobile.user.service.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks for a password reset code for the account of [emailAddress].
 */
data class ResetPasswordCodeRequest(
    @Expose @SerializedName("emailAddress") val emailAddress: String
)
