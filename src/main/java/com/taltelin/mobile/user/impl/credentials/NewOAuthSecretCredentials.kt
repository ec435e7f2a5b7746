package com.taltelin.mobile.user.impl.credentials

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The client id and secret the app identifies itself with to the new OAuth service. Set once at
 * start from the environment's options; null until then, or when the environment has none.
 */
@Singleton
class NewOAuthSecretCredentials @Inject constructor() {

    @Volatile
    var client: String? = null
        private set

    @Volatile
    var secret: String? = null
        private set

    fun setCredentials(client: String?, secret: String?) {
        this.client = client
        this.secret = secret
    }
}
