/*
 * Holds preference key strings used to record onboarding state flags.
 */
package com.taltelin.mobile.onboarding

object HasSeenOnboardingPref {
    const val PREF_SHOWN_LOCATION_PROMPT = "onboarding_shown_location_prompt_new"
    const val HAS_USER_DISMISSED_NURO = "HAS_USER_DISMISSED_NURO"
}
