package com.taltelin.mobile.authentication

/**
 * Told by the sign-out dialog once the user is signed out.
 */
interface SignOutSuccessInterface {
    fun signOutSuccessful()
}
