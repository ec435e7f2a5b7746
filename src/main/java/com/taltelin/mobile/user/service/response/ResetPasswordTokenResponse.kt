package com.taltelin.mobile.user.service.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The password reset token a validated reset code is exchanged for.
 */
data class ResetPasswordTokenResponse(
    @Expose @SerializedName("token") val token: String
)
