/*
 * Builds argument-free NavDirections for the add-phone screen's three navigation actions. The
 * private constructor leaves the companion factories as the only entry point.
 */
package com.taltelin.mobile.profilecompletion.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.profilecompletion.R

class ProfileCompletionAddPhoneFragmentDirections private constructor() {
  companion object {
        fun navigateToProfileCompletionValidateSmsPage(): NavDirections {
            // Wraps only the action id, so this navigation passes no arguments.
            return ActionOnlyNavDirections(R.id.navigate_to_profile_completion_validate_sms_page)
        }

        fun navigateToInitialPage(): NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_initial_page)
        }

        fun navigateToAddressFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_address_fragment)
        }
    }
}
