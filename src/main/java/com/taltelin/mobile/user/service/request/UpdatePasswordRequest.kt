package com.taltelin.mobile.user.service.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Changes the signed-in customer's password from [currentPassword] to [newPassword].
 */
data class UpdatePasswordRequest(
    @Expose @SerializedName("currentPassword") val currentPassword: String,
    @Expose @SerializedName("newPassword") val newPassword: String
)
