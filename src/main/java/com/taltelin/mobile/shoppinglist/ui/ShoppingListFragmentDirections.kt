package com.taltelin.mobile.shoppinglist.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.shoppinglist.R

/**
 * AndroidX Navigation: Directions class used for directing control to respective fragments.
 */
class ShoppingListFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments; R.id.navigate_to_sort must exist as an action in the navigation
         * graph.
         */
        fun navigateToSort(): NavDirections =
            ActionOnlyNavDirections(R.id.navigate_to_sort)
    }
}
