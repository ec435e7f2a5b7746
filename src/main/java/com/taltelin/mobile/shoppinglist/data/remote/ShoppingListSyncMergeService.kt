/*
 * Pulls every shopping list from the web service, reconciles it with the locally stored lists, and
 * reports the outcome to an optional Messenger. syncAllShoppingList may wipe local lists first,
 * fetches the remote lists with one retry, reads the local lists and hands both to mergeLists,
 * which applies inserts, deletes and updates. Every storage call goes to ShoppingListRepo or
 * ShoppingListRepository, depending on the ProductRoomMigration toggle. The finally block
 * schedules or forces the active-list sync as requested, then sends the reply whatever the
 * outcome.
 */
package com.taltelin.mobile.shoppinglist.data.remote

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Pair
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListSQLSchema
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.CollectionUtil
import com.taltelin.mobile.util.app.ValidIdButNotConfirmedException
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import java.util.Comparator
import javax.inject.Inject

class ShoppingListSyncMergeService @Inject constructor(
    val context: Context,
    val shoppingListRepository: ShoppingListRepository,
    private val shoppinglistWebServiceAdapter: ShoppinglistWebServiceAdapter,
    private val syncTimerManager: SyncTimerManager,
    private val shoppingListRepo: ShoppingListRepo,
    private val toggles: Toggles
) {

    private val LOG_TAG = "ShoppingListSyncService"

    /**
     * The toggle is read at each use rather than cached, so each repository call uses the store
     * selected at that moment.
     */
    private fun isRoomMigrationToggleEnabled() = toggles.get(Toggle.ProductRoomMigration).isEnabled

    fun syncAllShoppingList(
        messenger: Messenger?,
        scheduleActiveListSync: Boolean = false,
        forceActiveListSync: Boolean = false,
        shouldClearList: Boolean = false
    ) {
        // Clearing happens before the fetch, so if the web call then fails, the local lists stay
        // empty while the error is reported.
        if (shouldClearList) {
            // sync everything which remove Active and Shopping list
            if (isRoomMigrationToggleEnabled()) {
                shoppingListRepo.removeAllLists()
            } else {
                shoppingListRepository.removeAllLists()
            }
        }
        // The message is obtained up front so the finally block can send it after a failure too;
        // on success no data is set on it.
        val message = Message.obtain()
        // Only the two exception types below are caught; any other exception still runs the
        // finally block and then propagates.
        try {
            Log.v(LOG_TAG, "syncShoppingList has been invoked ")
            // A first ApplicationException triggers exactly one more request; if that also fails,
            // its exception reaches the catches below and mergeLists is skipped.
            val shoppingListsFromWebService = try {
                shoppinglistWebServiceAdapter.shoppingLists
            } catch (applicationException: ApplicationException) {
                // Retry the request once
                shoppinglistWebServiceAdapter.shoppingLists
            }
            val listsFromDb = if (isRoomMigrationToggleEnabled()) {
                shoppingListRepo.getAllShoppingLists()
            } else {
                shoppingListRepository.allShoppingLists
            }
            mergeLists(shoppingListsFromWebService, listsFromDb)
        } catch (invalidShopperEx: ValidIdButNotConfirmedException) {
            Log.v(LOG_TAG, "createShoppingList has caught ValidIdButNoShopperCardException")
            val bundle = Bundle()
            // The key itself is the signal here; its value is left empty.
            bundle.putString("unconfirmed", "")
            message.data = bundle
        } catch (e: ApplicationException) {
            val bundle = Bundle()
            bundle.putString("ERROR", e.message)
            message.data = bundle
        } finally {
            // once the sync is complete, schedule next sync
            if (scheduleActiveListSync) {
                syncTimerManager.scheduleActiveListSync()
            }
            if (forceActiveListSync) {
                syncTimerManager.syncActiveShoppingList()
            }
            try {
                // Nothing is sent when no messenger was given, and a RemoteException is ignored,
                // so this step never throws.
                messenger?.send(message)
            } catch (e: RemoteException) {
                // we could do some error handling here, but not much we could do
            }
        }
    }

    /**
     * CollectionUtil.mergeLists splits both inputs into the three buckets below; each bucket is
     * then written to the selected store, and the active list is refreshed last.
     */
    private fun mergeLists(listsFromWebService: List<ShoppingList>, listsFromDb: List<ShoppingList>) {
        // Get the list which should be inserted in the DB
        val listsToInsert = ArrayList<ShoppingList>()
        // Get the list which should be deleted in the DB
        val listsToDelete = ArrayList<ShoppingList>()
        // Get the shopping lists which should be updated on the DB
        val listsToUpdate = ArrayList<Pair<ShoppingList, ShoppingList>>()
        // The first comparator matches lists by shoppingListId and returns 1 whenever rhs has no
        // id; the second returns 0 only for equal lists and 1 otherwise, so it only signals
        // whether a matched pair differs.
        CollectionUtil.mergeLists<ShoppingList>(listsFromWebService, listsFromDb, listsToInsert, listsToDelete,
                listsToUpdate, Comparator<ShoppingList> { lhs, rhs ->
            if (rhs.shoppingListId == null) {
                1
            } else lhs.shoppingListId!!.compareTo(rhs.shoppingListId!!)
        }, Comparator<ShoppingList> { lhs, rhs ->
            if (lhs != rhs) {
                1
            } else 0
        })

        if (listsToInsert.size > 0) {
            for (shoppingList in listsToInsert) {
                if (isRoomMigrationToggleEnabled()) {
                    shoppingListRepo.addList(shoppingList)
                } else {
                    shoppingListRepository.addShoppingList(shoppingList)
                }
            }
        }

        if (listsToDelete.size > 0) {
            for (shoppingList in listsToDelete) {
                if (isRoomMigrationToggleEnabled()) {
                    shoppingListRepo.removeList(shoppingList)
                } else {
                    shoppingListRepository.removeList(shoppingList)
                }
            }
        }

        if (listsToUpdate.size > 0) {
            for (shoppingPair in listsToUpdate) {
                // Item count and active flag are copied from first to second only when first is
                // active; second is saved either way, so otherwise it keeps its own values.
                if (shoppingPair.first.activeList) {
                    shoppingPair.second.itemCount = shoppingPair.first.itemCount
                    shoppingPair.second.activeList = shoppingPair.first.activeList
                }
                if (isRoomMigrationToggleEnabled()) {
                    shoppingListRepo.updateList(shoppingPair.second)
                } else {
                    shoppingListRepository.update(shoppingPair.second)
                }
            }
        }
        // This runs after all writes so the active list reflects the merged data; only the legacy
        // path notifies the shopping-lists URI so its observers reload.
        if (isRoomMigrationToggleEnabled()) {
            shoppingListRepo.updateActiveList()
        } else {
            shoppingListRepository.updateActiveList()
            context.contentResolver.notifyChange(
                ShoppingListSQLSchema.buildUriForShoppingLists(), null)
        }
    }
}
