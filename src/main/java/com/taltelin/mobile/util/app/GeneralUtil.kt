package com.taltelin.mobile.util.app

import android.util.Patterns

/**
 * Checks of user input shared by the sign-in forms.
 */
object GeneralUtil {

    /**
     * True when [email] (trimmed) is an e-mail address of at least [minLength] characters.
     */
    @JvmStatic
    fun validateEmailAddress(email: String?, minLength: Int): Boolean {
        val trimmed = email?.trim() ?: return false
        return trimmed.length >= minLength && trimmed.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(trimmed).matches()
    }
}
