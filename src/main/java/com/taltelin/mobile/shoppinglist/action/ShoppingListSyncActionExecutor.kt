/*
 * Turns shopping list sync requests into work enqueued on ShoppingListSyncService. The injected
 * Context is used both to build each intent and to enqueue it. Neither method runs a sync itself;
 * each returns once its intent is handed off.
 */
package com.taltelin.mobile.shoppinglist.action

import android.content.Context
import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListSyncService
import com.taltelin.mobile.util.syncmanager.ShoppingListSyncAction
import javax.inject.Inject

/**
 * @see ShoppingListSyncAction
 * Contains the implementation for all actions related to syncing shopping lists.
 */
class ShoppingListSyncActionExecutor @Inject constructor(
    private val context: Context
) : ShoppingListSyncAction {

    override fun syncAllLists(
        scheduledActiveListSync: Boolean,
        forceActiveListSync: Boolean,
        shouldClearList: Boolean
    ) {
        // The second argument to the multi-list intent builder is passed as null, and the three
        // flags are forwarded unchanged in the order received.
        ShoppingListSyncService.enqueueWork(
            context,
            ShoppingListSyncService.buildSyncMultipleShoppingListsIntent(
                context,
                null,
                scheduledActiveListSync,
                forceActiveListSync,
                shouldClearList
            )
        )
    }

    override fun syncActiveList() {
        // The active-list intent needs only the context and takes no flags.
        ShoppingListSyncService.enqueueWork(
            context,
            ShoppingListSyncService.buildSyncActiveShoppingListIntent(
                context
            )
        )
    }
}
