package com.taltelin.mobile.user.service.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Checks the [code] emailed to [emailAddress].
 */
data class ValidateEmailCodeRequest(
    @Expose @SerializedName("emailAddress") val emailAddress: String,
    @Expose @SerializedName("code") val code: String
)
