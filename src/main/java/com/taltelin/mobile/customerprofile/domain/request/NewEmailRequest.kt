package com.taltelin.mobile.customerprofile.domain.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Changes the email address of the signed-in customer.
 */
data class NewEmailRequest(
    @Expose @SerializedName("emailAddress") val emailAddress: String
)
