package com.taltelin.mobile.onboarding

import com.taltelin.mobile.context.TaltelinPreferencesManager

/**
 * Helpful class for managing the Start My Cart onboarding
 */
object StartOnboardingHelper {

    /**
     * The string is the stored key. Renaming it loses values that were saved earlier.
     */
    private const val PREF_LOAD_START_MY_CART = "Add favorite into collection"

    /**
     * Set whether or not the user has seen Start My Cart Onboarding
     */
    @JvmStatic
    fun setLoadStartMyCart(preferencesManager: TaltelinPreferencesManager, isShown: Boolean) {
        preferencesManager.setBoolean(PREF_LOAD_START_MY_CART, isShown)
    }

    /**
     * Get whether or not the user has seen Start My Cart Onboarding
     */
    @JvmStatic
    fun getLoadStartMyCart(preferencesManager: TaltelinPreferencesManager): Boolean {
        // This is false until setLoadStartMyCart has stored a value.
        return preferencesManager.getBoolean(PREF_LOAD_START_MY_CART, false)
    }
}
