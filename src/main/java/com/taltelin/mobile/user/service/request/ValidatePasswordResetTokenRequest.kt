package com.taltelin.mobile.user.service.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Checks that the password reset [token] is still good.
 */
data class ValidatePasswordResetTokenRequest(
    @Expose @SerializedName("token") val token: String
)
