/*
 * Holds the initial screen's single navigation action: NavDirections carrying only the mobile
 * number page action id, with no arguments.
 */
package com.taltelin.mobile.profilecompletion.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.profilecompletion.R

class ProfileCompletionInitialFragmentDirections private constructor() {
  companion object {
    fun navigateToProfileCompletionMobileNumberPage(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_profile_completion_mobile_number_page)
  }
}
