/*
 * Streams plot results for one shopping list into handleShoppingListItemResults, cancelling stale
 * handling when newer results arrive.
 */
package com.taltelin.mobile.instore.map.models

import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import kotlinx.coroutines.flow.collectLatest

private suspend fun InStoreMapViewModel.observeShoppingListItems(
    shoppingList: ShoppingList
) {
    shoppingListHelper.shoppingListItemPlots(shoppingList).collectLatest(this::handleShoppingListItemResults)
}
