package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The code the customer received to confirm linking an Instacart account.
 */
data class InstacartConfirmationCodeRequest(
    @Expose @SerializedName("code") val code: String
)
