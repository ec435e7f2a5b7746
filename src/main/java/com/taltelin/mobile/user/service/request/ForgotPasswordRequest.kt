package com.taltelin.mobile.user.service.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks for the password reset email to be sent to [emailAddress].
 */
data class ForgotPasswordRequest(
    @Expose @SerializedName("emailAddress") val emailAddress: String
)
