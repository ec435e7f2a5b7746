/*
 * Builds the navigation actions that lead out of the SMS check step, either back to mobile number
 * entry or on to the address form. None of them take arguments, and the private constructor leaves
 * the companion factories as the only way in.
 */
package com.taltelin.mobile.profilecompletion.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.profilecompletion.R

/**
 * Navigation directions for the validate sms fragment.
 */
class ProfileCompletionValidateSmsFragmentDirections private constructor() {
    companion object {
        fun navigateToProfileCompletionMobileNumberPage(): NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_profile_completion_mobile_number_page)
        }

        fun navigateToAddressFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_address_fragment)
        }
    }
}
