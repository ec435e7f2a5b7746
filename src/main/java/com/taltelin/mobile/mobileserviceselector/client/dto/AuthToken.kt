package com.taltelin.mobile.mobileserviceselector.client.dto

/**
 * The environment options that hold the OAuth client secrets.
 */
enum class AuthToken(private val optionKey: String) {
    /**
     * The secret of the client that signs in through the new OAuth flow.
     */
    NEWOAUTHSECRET("newOAuthSecret"),

    /**
     * The secret of the legacy OAuth client.
     */
    OAUTHSECRET("oAuthSecret");

    /**
     * @return the option key under which an environment keeps this secret.
     */
    fun key(): String = optionKey
}
