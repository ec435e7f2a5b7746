package com.taltelin.mobile.shoppinglist.action

import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * Asks the user manager whether the customer is signed in.
 */
class AuthStatusImpl @Inject constructor(
    private val taltelinUserManagerComponent: TaltelinUserManagerComponent
) : AuthStatus {
    override fun isAuthenticated(): Boolean = taltelinUserManagerComponent.isAuthenticated()
}
