package com.taltelin.mobile.user

import com.taltelin.mobile.user.impl.credentials.OAuthCredentials

/**
 * The user of the app, with the OAuth credentials they signed in with.
 */
interface TaltelinUser {

    /**
     * The stored credentials, or null when the user is signed out.
     */
    var credentials: OAuthCredentials?

    /**
     * Stores the credentials; null removes them.
     */
    fun putCredentials(oAuthCredentials: OAuthCredentials?)

    fun removeCredentials()
}
