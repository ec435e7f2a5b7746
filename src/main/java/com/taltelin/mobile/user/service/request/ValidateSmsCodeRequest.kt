package com.taltelin.mobile.user.service.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Checks the [code] texted to [mobilePhoneNumber].
 */
data class ValidateSmsCodeRequest(
    @Expose @SerializedName("mobilePhoneNumber") val mobilePhoneNumber: String,
    @Expose @SerializedName("code") val code: String
)
