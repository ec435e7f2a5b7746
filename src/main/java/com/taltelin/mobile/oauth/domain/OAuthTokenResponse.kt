package com.taltelin.mobile.oauth.domain

import com.google.gson.annotations.SerializedName

/**
 * The tokens the OAuth service issues.
 *
 * @property expiresIn how long the access token is valid, in seconds.
 */
data class OAuthTokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("token_type") val tokenType: String? = null
)
