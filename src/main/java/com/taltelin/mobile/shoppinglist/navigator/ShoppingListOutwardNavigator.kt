package com.taltelin.mobile.shoppinglist.navigator

import android.app.Activity
import android.content.Context
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection

/**
 * Contains all the methods that facilitate navigation from shopping list
 * to outside features (e.g. weekly item details, past purchases, auth screen).
 */
interface ShoppingListOutwardNavigator {

    /**
     * upc may be null. productPosition is used only for analytics.
     */
    fun startProductDetailsFlow(context: Context, upc: String?, productPosition: Int)

    fun startPastPurchasesFlow(context: Context)

    fun startAuthenticationFlow(context: Context)

    /**
     * Needs an Activity, not a plain Context, to start the detail screen.
     */
    fun startWeeklyAdItemDetailFlow(activity: Activity, weeklyAdItem: ShoppingListWeeklyAdProjection)
}
