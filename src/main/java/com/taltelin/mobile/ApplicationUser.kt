package com.taltelin.mobile

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials

/**
 * The signed-in user of the app, kept in the preferences, so that the user survives a restart of
 * the process. Every preference key it writes starts with [credentialPrefix], so signing out can
 * remove them all without knowing each one.
 */
class ApplicationUser(
    private val taltelinPreferencesManager: TaltelinPreferencesManager
) : TaltelinUser {

    private val gson = Gson()

    /**
     * Read from the preferences on every access; stored credentials that can no longer be read
     * count as none.
     */
    override var credentials: OAuthCredentials?
        get() {
            val json = taltelinPreferencesManager.getString(OAUTH_CREDENTIALS_KEY, null) ?: return null
            return try {
                gson.fromJson(json, OAuthCredentials::class.java)
            } catch (e: JsonParseException) {
                null
            }
        }
        set(value) {
            if (value == null) {
                taltelinPreferencesManager.remove(OAUTH_CREDENTIALS_KEY)
            } else {
                taltelinPreferencesManager.setString(OAUTH_CREDENTIALS_KEY, gson.toJson(value))
            }
        }

    /**
     * Stores the given credentials in place of the previous ones; null removes them.
     */
    override fun putCredentials(oAuthCredentials: OAuthCredentials?) {
        credentials = oAuthCredentials
    }

    override fun removeCredentials() {
        credentials = null
    }

    companion object {
        /**
         * The start of every preference key that holds user credentials.
         */
        const val credentialPrefix = "ApplicationUserCredential_"

        private const val OAUTH_CREDENTIALS_KEY = credentialPrefix + "OAuth"
    }
}
