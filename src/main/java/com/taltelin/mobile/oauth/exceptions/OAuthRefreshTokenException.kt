package com.taltelin.mobile.oauth.exceptions

/**
 * There is no refresh token to renew the user's tokens with.
 */
class OAuthRefreshTokenException(
    message: String = "No refresh token is available"
) : Exception(message)
