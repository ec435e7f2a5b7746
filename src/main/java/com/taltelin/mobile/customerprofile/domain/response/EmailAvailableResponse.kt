package com.taltelin.mobile.customerprofile.domain.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Whether an email address can still be used for a new account.
 */
data class EmailAvailableResponse(
    @Expose @SerializedName("isAvailable") val isAvailable: Boolean
)
