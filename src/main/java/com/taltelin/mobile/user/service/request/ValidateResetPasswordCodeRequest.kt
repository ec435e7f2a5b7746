package com.taltelin.mobile.user.service.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Checks the password reset [code] sent for the account of [emailAddress].
 */
data class ValidateResetPasswordCodeRequest(
    @Expose @SerializedName("emailAddress") val emailAddress: String,
    @Expose @SerializedName("code") val code: String
)
