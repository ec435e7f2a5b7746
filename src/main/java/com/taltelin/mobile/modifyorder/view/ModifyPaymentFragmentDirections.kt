/*
 * Builds the navigation actions that leave the payment screen, each wrapping a fixed action ID
 * with no arguments: one leads to the completion screen and one to the fallout screen.
 */
package com.taltelin.mobile.modifyorder.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.R

class ModifyPaymentFragmentDirections private constructor() {
  companion object {
    fun actionModifyPaymentFragmentToModifyCompleteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_modifyPaymentFragment_to_modifyCompleteFragment)

    fun actionModifyPaymentFragmentToModifyFalloutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_modifyPaymentFragment_to_modifyFalloutFragment)
  }
}
