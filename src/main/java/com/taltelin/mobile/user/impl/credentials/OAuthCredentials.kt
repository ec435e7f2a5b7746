package com.taltelin.mobile.user.impl.credentials

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The OAuth tokens of a signed-in user.
 *
 * @property timestamp when the tokens were received, in epoch milliseconds.
 * @property ttl how long the access token is valid from [timestamp], in seconds.
 */
data class OAuthCredentials(
    @Expose @SerializedName("accessToken") val accessToken: String,
    @Expose @SerializedName("refreshToken") val refreshToken: String?,
    @Expose @SerializedName("timestamp") val timestamp: Long,
    @Expose @SerializedName("ttl") val ttl: Int
) {

    /**
     * @return true while the access token has not expired.
     */
    fun isAccessTokenValid(now: Long = System.currentTimeMillis()): Boolean = timestamp + ttl.toLong() * MILLIS_PER_SECOND >= now

    private companion object {
        const val MILLIS_PER_SECOND = 1000
    }
}
