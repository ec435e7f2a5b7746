package com.taltelin.mobile.shoppinglist.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltelin.mobile.shoppinglist.R

/**
 * AndroidX Navigation: Directions class used for directing control from the sort page.
 */
class ShoppingListSortFragmentDirections private constructor() {
    companion object {
        /**
         * Back to the list page; the graph's action pops the sort page instead of stacking a
         * second list page.
         */
        fun navigateToList(): NavDirections =
            ActionOnlyNavDirections(R.id.navigate_to_list)
    }
}
