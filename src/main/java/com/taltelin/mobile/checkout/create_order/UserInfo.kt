package com.taltelin.mobile.checkout.create_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The message for the customer that comes with a failed order call.
 */
data class UserInfo(
    @Expose @SerializedName("message") val message: String?
)
