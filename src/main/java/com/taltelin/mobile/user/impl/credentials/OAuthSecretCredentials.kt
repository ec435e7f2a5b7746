package com.taltelin.mobile.user.impl.credentials

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The client secret the app sends to the OAuth service. Set once at start from the environment's
 * options; null until then, or when the environment has none.
 */
@Singleton
class OAuthSecretCredentials @Inject constructor() {

    @Volatile
    var oAuthSecretCredentials: String? = null
        private set

    fun setOAuthSecretCredentials(oAuthSecretCredentials: String?) {
        this.oAuthSecretCredentials = oAuthSecretCredentials
    }
}
