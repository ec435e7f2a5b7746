package com.taltelin.mobile.shoppinglist.action

/**
 * Whether the customer is signed in.
 */
interface AuthStatus {
    fun isAuthenticated(): Boolean
}
