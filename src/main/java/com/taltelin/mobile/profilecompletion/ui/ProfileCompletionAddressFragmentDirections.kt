/*
 * Wraps the single action from the address screen to the all-set screen as argument-free
 * NavDirections; the class itself cannot be created.
 */
package com.taltelin.mobile.profilecompletion.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.profilecompletion.R

class ProfileCompletionAddressFragmentDirections private constructor() {
  companion object {
        fun navigateToAllSetFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_all_set_fragment)
        }
    }
}
