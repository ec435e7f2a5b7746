package com.taltelin.mobile.authentication

/**
 * Something that has to happen when the user signs in or out; each one is bound into a set that
 * sign-in and sign-out run through.
 */
interface AuthenticationChangeAction {

    /**
     * @param isAuthenticated true after a sign-in, false after a sign-out.
     */
    suspend fun onAuthenticationChanged(isAuthenticated: Boolean)
}
