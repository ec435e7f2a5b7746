/*
 * Builds the navigation action from the add-items tabbed screen to the payment screen, and the
 * private constructor leaves only the companion factory usable.
 */
package com.taltelin.mobile.modifyorder.view.additems

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.R

class ModifyAddItemsTabbedFragmentDirections private constructor() {
    companion object {
        fun actionModifyAddItemsTabbedFragmentToModifyPaymentFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_modifyAddItemsTabbedFragment_to_modifyPaymentFragment)
    }
}
