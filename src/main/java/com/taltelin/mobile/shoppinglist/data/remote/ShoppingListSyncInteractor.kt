/*
 * Moves shopping list syncs onto the IO dispatcher: one call syncs all lists through the merge
 * service, and the other syncs one list's items without letting failures escape.
 */
package com.taltelin.mobile.shoppinglist.data.remote

import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShoppingListSyncInteractor @Inject constructor(
    private val shoppingListSyncMergeService: ShoppingListSyncMergeService,
    private val shoppingListItemSyncService: ShoppingListItemSyncService
) {

    suspend fun syncAllShoppingLists() {
        withContext(Dispatchers.IO) {
            shoppingListSyncMergeService.syncAllShoppingList(
                null, false,
                false
            )
        }
    }

    /**
     * Returns the sync response, null when the sync was skipped, or Unit when it threw, so callers
     * must check the type.
     */
    suspend fun syncActiveShoppingList(shoppingListToSync: ShoppingList): Any? {
        return withContext(Dispatchers.IO) {
            try {
                shoppingListItemSyncService.syncShoppingList(shoppingListToSync, false)
            } catch (exception: Exception) {
                Unit
            }
        }
    }
}
