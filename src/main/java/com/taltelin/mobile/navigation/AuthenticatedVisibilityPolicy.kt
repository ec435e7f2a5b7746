package com.taltelin.mobile.navigation

import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import com.taltelin.mobile.user.TaltelinUserManagerComponent

import javax.inject.Inject

/**
 * Visible while a user is signed in (rewards, the loyalty card, ...).
 */
class AuthenticatedVisibilityPolicy @Inject constructor(
    private val userManagerComponent: TaltelinUserManagerComponent
) : VisibilityPolicy {

    override val visible: Boolean
        get() = userManagerComponent.isAuthenticated()
}
