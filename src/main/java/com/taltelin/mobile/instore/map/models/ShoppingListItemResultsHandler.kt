/*
 * Plots successfully loaded shopping-list items on the map, showing featured items and using the
 * list-item cluster size. A failure result leaves the map unchanged.
 */
package com.taltelin.mobile.instore.map.models

import com.taltelin.mobile.instore.map.shoppinglist.model.InStoreMapShoppingListHelper.ShoppingListItemResults

internal suspend fun InStoreMapViewModel.handleShoppingListItemResults(
    results: ShoppingListItemResults
) {
    when (results) {
        is ShoppingListItemResults.Success -> {
            buildMapPlots(
                searchItemsToShow = results.items,
                showFeatured = true,
                clusterSize = InStoreMapViewModel.LIST_ITEM_CLUSTER_SIZE
            )
        }
        is ShoppingListItemResults.Failure -> Unit
    }
}
