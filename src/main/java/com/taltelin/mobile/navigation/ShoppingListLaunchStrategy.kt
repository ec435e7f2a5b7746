/*
 * Opens the shopping list screen from the injected context when its navigation item is chosen.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.os.Bundle

import com.taltelin.mobile.shoppinglist.navigator.ShoppingListInwardNavigator
import com.taltelin.mobile.ui.navigation.LaunchStrategy
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem

import javax.inject.Inject

/**
 * [LaunchStrategy] implementation for the Shopping List.
 */
class ShoppingListLaunchStrategy @Inject constructor(
    private val context: Context,
    private val selectedNavigationItem: SelectedNavigationItem
) : LaunchStrategy {

    override fun launch(it: NavItem, bundle: Bundle?) {
        // Launches only when the chosen item differs from the one already selected, so choosing
        // the current item again does nothing. The bundle is ignored.
        if (it.id != selectedNavigationItem.id) {
            ShoppingListInwardNavigator.startShoppingList(context, true)
        }
    }
}
