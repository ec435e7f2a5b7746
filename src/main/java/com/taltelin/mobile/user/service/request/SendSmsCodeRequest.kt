package com.taltelin.mobile.user.service.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks for a verification code to be texted to [mobilePhoneNumber].
 */
data class SendSmsCodeRequest(
    @Expose @SerializedName("mobilePhoneNumber") val mobilePhoneNumber: String
)
