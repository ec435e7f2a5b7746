package com.taltelin.mobile.user.impl

import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the current user. Whether a user is signed in is also kept in the preferences
 * ("PREF_HAS_USER"), so the app knows it at the next start before the user is restored.
 */
@Singleton
class DefaultUserManagerComponent @Inject constructor(
    private val taltelinPreferencesManager: TaltelinPreferencesManager
) : TaltelinUserManagerComponent {

    @Volatile
    private var currentUser: TaltelinUser? = null

    override fun isAuthenticated(): Boolean = currentUser?.credentials != null

    override fun updateUser(user: TaltelinUser?) {
        currentUser = user
        taltelinPreferencesManager.setBoolean(PREF_HAS_USER, user?.credentials != null)
    }

    override fun getUser(): TaltelinUser? = currentUser

    override fun getCredentials(): OAuthCredentials? = currentUser?.credentials

    override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null

    private companion object {
        const val PREF_HAS_USER = "PREF_HAS_USER"
    }
}
