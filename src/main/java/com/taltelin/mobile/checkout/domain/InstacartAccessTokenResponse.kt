package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The token of the customer's linked Instacart account; a null or blank token means none.
 */
data class InstacartAccessTokenResponse(
    @Expose @SerializedName("accessToken") val accessToken: String?
)
