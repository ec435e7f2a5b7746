/*
 * Gives the physical card link screen the navigation directions for its two exits, the failed max
 * attempts page and the loyalty link complete page, each as a bare action id.
 */
package com.taltelin.mobile.chooseDestiny.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.chooseDestiny.R

/**
 * With the private constructor, the companion's functions are the only way to use this class.
 */
class PhysicalCardLinkFragmentDirections private constructor() {
    companion object {
        /**
         * Action-only directions: the destination gets no arguments from these calls.
         */
        fun navigateToFailedMaxAttemptsFragment():
            NavDirections = ActionOnlyNavDirections(R.id.navigate_to_failed_max_attempts_fragment)

        fun navigateToRegistrationLoyaltyLinkComplete():
            NavDirections = ActionOnlyNavDirections(R.id.navigate_to_registration_loyalty_link_complete)
    }
}
