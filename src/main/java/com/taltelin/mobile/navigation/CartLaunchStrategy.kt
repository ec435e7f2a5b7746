/*
 * Supplies the cart screen's intent to IntentLaunchStrategy, whose launch skips re-selecting the
 * shown item, then adds the new-task flag and any extras.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent

import com.taltelin.mobile.newcart.ui.CartActivity
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem

import javax.inject.Inject

/**
 * Opens the cart.
 */
class CartLaunchStrategy @Inject constructor(
    context: Context,
    selectedNavigationItem: SelectedNavigationItem
) : IntentLaunchStrategy(context, selectedNavigationItem) {

    /**
     * Never null, so the base class's nothing-to-launch warning cannot occur for the cart.
     */
    override fun buildIntent(): Intent = CartActivity.buildIntent(context)
}
