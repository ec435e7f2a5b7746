package com.taltelin.mobile.user.service.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Sets [newPassword] on the account the reset [token] is for; with the install's [pid] the service
 * also signs the user in.
 */
data class ResetPasswordWithTokenRequest(
    @Expose @SerializedName("token") val token: String,
    @Expose @SerializedName("newPassword") val newPassword: String,
    @Expose @SerializedName("pid") val pid: String?,
    @Expose @SerializedName("channel") val channel: String
)
