package com.taltelin.mobile.shoppinglist.data.remote

import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.action.WeeklyAdCircularRepoAction
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListItemSQLSchema
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSync
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.domain.WeeklyAdShoppingListItem
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject

/**
 * Service class to process the Sync Request to the shopping list REST service. Would either not
 * update anything if sync does not occur or replace the shopping list if something has been updated
 */
class ShoppingListItemSyncService @Inject constructor(
    val lafSelectors: LAFSelectors,
    val shoppingListRepository: ShoppingListRepository,
    val shoppinglistWebServiceAdapter: ShoppinglistWebServiceAdapter,
    val taltelinBanner: TaltelinBanner
) {
    /**
     * These are field-injected, so they stay unset until the injector fills them. Syncing a list
     * that returns items before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var enrichedProductFetcher: EnrichedProductFetcher

    @Inject
    lateinit var weeklyAdCircularRepoAction: WeeklyAdCircularRepoAction

    private val LOG_TAG = "ShoppingListItemSyncService"

    /**
     * Sync a shopping lists items with the back end service if needed.
     * @param shoppingListToSync Shopping List object.
     * @param forceSyncToOccur When true, the sync runs even if the list is already synchronizing.
     * @return [ShoppingListSync] response from the backend. Null would occur if sync does not happen
     * @throws [ApplicationException] when there is a problem with the back end service.
     */
    @Throws(ApplicationException::class)
    fun syncShoppingList(shoppingListToSync: ShoppingList, forceSyncToOccur: Boolean): ShoppingListSync? {
        // One sync at a time: one asked for while another runs waits for it and then runs, as the
        // list is no longer synchronizing, instead of being dropped.
        synchronized(ShoppingListItemSyncService::class.java) {
            // The list is re-read from the repository, so every later check uses the stored state
            // rather than the caller's copy.
            val findList = shoppingListRepository.findById(shoppingListToSync.rowId)
            if (!findList.isPresent) {
                Log.v(LOG_TAG, "Aborting a sync for a list that is not in the local database")
                return null
            }

            val shoppingList = findList.get()
            // A list that was never created remotely and has no items has nothing to send.
            if (shoppingList.shoppingListId == null && shoppingList.itemCount == 0) {
                Log.v(LOG_TAG, "Aborting a sync for a list without an external shopping list id")
                return null
            }

            // A local-only list that has items and a name is created remotely first so that it gets a
            // shoppingListId. An unnamed one keeps a null id, so the sync below sends nothing and null
            // is returned.
            if (shoppingList.shoppingListId == null && shoppingList.itemCount > 0 && shoppingList.name.isNotEmpty()) {
                val newListResponse = shoppinglistWebServiceAdapter.createShoppingList(shoppingList.name)
                shoppingList.shoppingListId =
                    newListResponse.shoppingListId
                shoppingListRepository.updateDefaultList(shoppingList)
            }

            Log.v(LOG_TAG, "syncShoppingList invoked")

            // Sync cannot occur if its already in progress, unless forceSyncToOccur is set
            if (!forceSyncToOccur && shoppingList.syncInProgress) {
                Log.v(LOG_TAG, "Aborting a sync for a list that is already synchronizing")
                return null
            }

            // Mark the list as synchronizing
            setSyncInProgress(shoppingListRepository, shoppingList)

            // Default to empty result
            var shoppingListSync: ShoppingListSync? = null
            // Every exit from here passes through finally, including the version-key early return and
            // any exception. That block clears syncInProgress and schedules the next sync.
            try {
                Log.i(LOG_TAG, "syncShoppingList.service being invoked")
                val itemsToSync = shoppingListRepository.fetchItemsToSync(shoppingList, lafSelectors.divNumber(), lafSelectors.storeNumber())
                val shoppingListId = shoppingList.shoppingListId
                if (shoppingListId != null) {
                    // if the shopping list does not have the version key then we will get this from the backend service
                    if (shoppingList.versionKey.isNullOrEmpty()) {
                        // Reads the remote lists and takes the key of the one with this id. If no list
                        // matches, the sync is abandoned and null is returned, and finally still
                        // resets the flag.
                        val versionKey = shoppinglistWebServiceAdapter.shoppingLists
                            .firstOrNull { it.shoppingListId == shoppingListId }?.versionKey

                        if (versionKey != null) {
                            shoppingList.versionKey = versionKey
                        } else {
                            return null
                        }
                    }

                    shoppingListSync = shoppinglistWebServiceAdapter.syncShoppingListItems(
                        listToPersistTo = shoppingList,
                        localListId = shoppingList.rowId,
                        shoppingListId = shoppingListId,
                        queueItems = itemsToSync
                    )
                }

                if (shoppingListSync != null) {
                    // Server items are persisted first and queued user actions are replayed over them
                    // afterwards, so edits made during the sync are kept. itemCount is then set to the
                    // number of items the server returned.
                    handleSyncResponse(shoppingListSync, shoppingList)
                    updateCount(shoppingListRepository, shoppingList, shoppingListSync.items.size)
                }
            } catch (exception: Exception) {
                // Any failure, including one from the repository, is rethrown as ApplicationException
                // carrying only the original message.
                Log.e(LOG_TAG, "Problem With Sync: " + exception.message)
                throw ApplicationException(exception.message)
            } finally {
                updateSyncInfo(shoppingListRepository, shoppingList)
                Log.v(LOG_TAG, "Shopping list sync finished")
            }
            return shoppingListSync
        }
    }

    /**
     * When the sync is a success we should override our local data with the server's result.
     * [ShoppingListSync] some local changes might have incurred during sync.
     */
    private fun handleSyncResponse(shoppingListSync: ShoppingListSync?, shoppingList: ShoppingList) {
        // persist the items returned by the server
        if (shoppingListSync != null && shoppingListSync.items != null) {
            Log.v(LOG_TAG, "Updated shopping list returned from client.")
            persistShoppingListItems(shoppingList, shoppingListSync.items)
        }

        // replay any user actions that were queued while the sync was running
        if (InFlightChanges.hasInprogressItems(shoppingList.rowId)) {
            handleUserChangesWhileSyncing(shoppingList)
        }
    }
    /**
     * Fetches enriched product info for the items, fills weekly ad items from the cache
     * and overwrites the local list with the items
     */
    private fun persistShoppingListItems(shoppingList: ShoppingList, items: List<ShoppingListItem>) {
        // The weekly ad map is fetched before the items are touched so that each item's name can
        // be looked up in it.
        val weeklyAdItemsMap =
            weeklyAdCircularRepoAction.getWeeklyAdItemsMap(lafSelectors.divNumber(), lafSelectors.storeNumber())

        getShoppingListItemProductInfo(items)

        // replace items and persist the shopping list (overwriting the existing list)
        Log.v(LOG_TAG, "Replacing existing shopping list with provided shopping list.")
        // Weekly ad data must be attached before overwriteList so that the stored rows include it.
        populateWeeklyAdItemsFromCache(items, weeklyAdItemsMap)
        shoppingListRepository.overwriteList(shoppingList, items)
    }

    /**
     * Populates weekly ad items with the cached weekly ad data matched by item name
     * and sets their reference id from that data.
     */
    private fun populateWeeklyAdItemsFromCache(
        shoppingListItems: List<ShoppingListItem>,
        weeklyAdItemsMap: Map<String?, ShoppingListWeeklyAdProjection?>
    ) {
        // Items are matched to cached weekly ad data by name only. Items that are not
        // WeeklyAdShoppingListItem, and names with no entry, are left unchanged.
        for (item in shoppingListItems) {
            val weeklyAdItem = weeklyAdItemsMap[item.name]
            val weeklyAdShoppingItem =
                if (item is WeeklyAdShoppingListItem) {
                    item
                } else {
                    null
                }
            weeklyAdItem?.run {
                weeklyAdShoppingItem?.item = this
            }
            weeklyAdItem?.run {
                weeklyAdShoppingItem?.itemReferenceId = ShoppingListItemSQLSchema
                    .buildWeeklyAdReferenceId(weeklyAdItem)
            }
        }
    }
    /**
     * Since we get product details only with the upc we map upc only for enrich product details
     */

    private fun getShoppingListItemProductInfo(items: List<ShoppingListItem>): List<EnrichedProduct> {
        // Every item's UPC is sent in item order, duplicates included.
        val upcList = items.mapNotNull { it.upc }
        val divisionNumber = lafSelectors.divNumber()
        val storeNumber = lafSelectors.storeNumber()
        // Unless both a division number and a store number are set, no request is made and an
        // empty list is returned.
        return if (!divisionNumber.isNullOrEmpty() && !storeNumber.isNullOrEmpty()) {
            enrichedProductFetcher.getProductsForUpcs(
                divisionNumber = divisionNumber,
                storeNumber = storeNumber,
                banner = taltelinBanner.bannerKey,
                upcs = upcList
            )
        } else {
            emptyList()
        }
    }

    /**
     * Drains this list's in-flight queue, applying actions in pop order. Entries with no item or
     * an unrecognised action are dropped. Actions queued while draining are also applied, because
     * the loop re-checks the queue.
     */
    private fun handleUserChangesWhileSyncing(shoppingList: ShoppingList) {
        // loop until there are no more updates to process
        while (InFlightChanges.hasInprogressItems(shoppingList.rowId)) {
            val update: InFlightUserAction? = InFlightChanges
                .popOffInprogressQueue(shoppingList.rowId)

            // only update if the queue had a value
            if (update != null) {
                val changedItem = update.shoppingListItem
                if (changedItem != null) {
                    val action = update.action
                    when {
                        action == ShoppingListItemSyncAction.ADD.value ->
                            addItem(shoppingList, changedItem)

                        action == ShoppingListItemSyncAction.UPDATE.value ->
                            updateItem(shoppingList, changedItem)

                        action == ShoppingListItemSyncAction.DELETE.value ->
                            deleteItem(shoppingList, changedItem)

                        else -> {
                            // No Validation Case
                        }
                    }
                }
            }
        }
    }

    private fun addItem(shoppingList: ShoppingList, item: ShoppingListItem) {
        shoppingListRepository.addItemToList(shoppingList, item)
        Log.v(LOG_TAG, "added item to list " + shoppingList.rowId)
    }

    /**
     * Only quantity and checked state are copied onto the stored item. An item no longer present
     * locally is skipped.
     */
    private fun updateItem(shoppingList: ShoppingList, item: ShoppingListItem) {
        val updatedItem = shoppingListRepository.findItemInListBy(
            shoppingList,
            item.listItemId, lafSelectors.divNumber(), lafSelectors.storeNumber()
        )
        if (updatedItem.isPresent) {
            val persistedItem = updatedItem.get()
            persistedItem.quantity = item.quantity
            persistedItem.isChecked = item.isChecked
            shoppingListRepository.updateItem(persistedItem)
            Log.v(LOG_TAG, "update item in list " + shoppingList.rowId)
        }
    }

    /**
     * The stored item is found by listItemId. If it is already gone, nothing is deleted.
     */
    private fun deleteItem(shoppingList: ShoppingList, item: ShoppingListItem) {
        val deletedItem = shoppingListRepository.findItemInListBy(
            shoppingList,
            item.listItemId, lafSelectors.divNumber(), lafSelectors.storeNumber()
        )
        if (deletedItem.isPresent) {
            val persistedItem = deletedItem.get()
            shoppingListRepository.deleteItem(persistedItem, shoppingList)
            Log.v(LOG_TAG, "deleted " + persistedItem.id + " item from list " + shoppingList.rowId)
        }
    }
}
