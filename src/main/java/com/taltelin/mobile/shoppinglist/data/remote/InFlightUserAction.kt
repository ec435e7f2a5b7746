package com.taltelin.mobile.shoppinglist.data.remote

import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem

/**
 * A change the customer made to a list item while its list was syncing: the item and the
 * [com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction] value of the change.
 */
data class InFlightUserAction(
    val shoppingListItem: ShoppingListItem?,
    val action: Int
)
