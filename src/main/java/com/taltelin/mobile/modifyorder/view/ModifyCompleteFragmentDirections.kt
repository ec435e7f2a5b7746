/*
 * Supplies the navigation action from the modify-complete screen to the fallout screen; the
 * private constructor leaves the companion factory as the only entry point.
 */
package com.taltelin.mobile.modifyorder.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.taltelin.mobile.R

class ModifyCompleteFragmentDirections private constructor() {
  companion object {
    fun actionModifyCompleteFragmentToModifyFalloutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_modifyCompleteFragment_to_modifyFalloutFragment)
  }
}
