package com.taltelin.mobile.user.domain

import com.taltelin.mobile.context.TaltelinContext
import java.util.UUID
import javax.inject.Inject

/**
 * The ids that tie requests and analytics to a scope of use: the login scope lasts until the user
 * signs out, the session scope until the next process start. Each is made on first use and kept
 * in the app's preferences.
 */
class UserScopeIds @Inject constructor(
    private val taltelinContext: TaltelinContext
) {

    /**
     * The id of the current login scope, made when first asked for.
     */
    fun getUserLoginGuid(): String? = getOrCreate(USER_LOGIN_GUID)

    /**
     * The id of the current session, made when first asked for.
     */
    fun getUserSessionGuid(): String? = getOrCreate(USER_SESSION_GUID)

    /**
     * Ends the login scope; the next request for its id starts a new one.
     */
    fun clearUserLoginGuid() {
        taltelinContext.preferencesManager.remove(USER_LOGIN_GUID)
    }

    /**
     * Ends the session scope; the next request for its id starts a new one.
     */
    fun clearUserSessionGuid() {
        taltelinContext.preferencesManager.remove(USER_SESSION_GUID)
    }

    private fun getOrCreate(key: String): String {
        val preferences = taltelinContext.preferencesManager
        return preferences.getString(key, null)?.takeIf { it.isNotEmpty() }
            ?: UUID.randomUUID().toString().also { preferences.setString(key, it) }
    }

    private companion object {
        const val USER_LOGIN_GUID = "USER_LOGIN_GUID"
        const val USER_SESSION_GUID = "USER_SESSION_GUID"
    }
}
