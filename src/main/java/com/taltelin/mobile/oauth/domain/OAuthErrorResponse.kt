package com.taltelin.mobile.oauth.domain

import com.google.gson.annotations.SerializedName

/**
 * The body of a failed OAuth request: the error code (e.g. "invalid_client") and what the service
 * says about it.
 */
data class OAuthErrorResponse(
    @SerializedName("error") val error: String?,
    @SerializedName("error_description") val description: String?
)
