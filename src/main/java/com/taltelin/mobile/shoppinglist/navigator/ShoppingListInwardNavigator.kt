/*
 * Builds the intents and fragments other features use to open the shopping list. The tabs activity
 * can be returned as an intent or started directly, and both source flags stay false unless the
 * caller sets them.
 */
package com.taltelin.mobile.shoppinglist.navigator

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment
import com.taltelin.mobile.shoppinglist.ui.ShoppingListSortFragment
import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity

object ShoppingListInwardNavigator {

    fun getShoppingListIntent(context: Context): Intent =
        ShoppingListTabsActivity.buildIntent(context, false, false)

    fun startShoppingList(context: Context, isFromMenu: Boolean = false, isFromPdp: Boolean = false) =
        context.startActivity(ShoppingListTabsActivity.buildIntent(context, isFromMenu, isFromPdp))

    /**
     * Passes true to newInstance for the map variant.
     */
    fun buildShoppingListFragmentForMap(): ShoppingListFragment =
        ShoppingListFragment.newInstance(true)

    fun buildShoppingListSortFragment(): ShoppingListSortFragment =
        ShoppingListSortFragment.newInstance()
}
