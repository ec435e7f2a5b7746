/*
 * Adds, updates and deletes items in the shopping list that the repository reports as active, then
 * mirrors each write into InFlightChanges when that list is mid-sync. Public entry points build or
 * look up a ShoppingListItem, and private helpers do the repository write and the follow-up queue
 * push, always in that order. Lookups are scoped by the division and store numbers from
 * LAFSelectors. Work runs on the caller's thread, on Dispatchers.IO in the suspend functions, or
 * on the injected Executor in the deprecated and notes-updating paths.
 */
package com.taltelin.mobile.shoppinglist.data

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListItemSQLSchema
import com.taltelin.mobile.shoppinglist.data.remote.InFlightChanges
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemActionServiceException
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.domain.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.util.ShoppingListUtil
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.Optional
import com.taltelin.mobile.util.log.Log
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShoppingListItemActionHelper @Inject constructor(
    private val lafSelectors: LAFSelectors,
    private val executor: Executor,
    private val shoppingListRepository: ShoppingListRepository
) {

    /**
     * Computed once, when the helper is constructed, from the active list's id at that moment.
     * isCurrentListValid() returns this snapshot even if the active list changes later.
     */
    private val isCurrentListValid = activeList.shoppingListId.isNullOrEmpty().not()

    /**
     * Returns whether an item with the same reference id and category was already in the active
     * list before this add. When addUpQuantities is true, a matching item grows by listQuantity
     * instead of by the no-argument increase.
     */
    @Throws(ShoppingListItemActionServiceException::class, ApplicationException::class)
    fun addItemToList(product: EnrichedProduct, addUpQuantities: Boolean, listQuantity: Int, enrichedProductId: Long): Boolean {
        val listId = activeList.rowId
        val item = ShoppingListUtil.buildShoppingListItem(product, listId, listQuantity, enrichedProductId.toInt())
        // Checked before addItem runs, because the add would otherwise make every item look
        // present.
        val existingItem = checkItemPresentInList(activeList, item)
        addItem(item, addUpQuantities)
        return existingItem
    }

    @Throws(ShoppingListItemActionServiceException::class, ApplicationException::class)
    fun addProductToList(product: EnrichedProduct): Boolean {
        val listId = activeList.rowId
        val item = ShoppingListUtil.buildShoppingListItem(product, listId, 1, 0)
        val existingItem = checkItemPresentInList(activeList, item)
        addItem(item)
        return existingItem
    }

    /**
     * Same flow as addProductToList with quantity 1 and product id 0, but only declares
     * ShoppingListItemActionServiceException.
     */
    @Deprecated("Will use addProductToList(..) once ProductDetailsPresenter is converted to kotlin")
    @Throws(ShoppingListItemActionServiceException::class)
    fun addProductFromPDPToList(product: EnrichedProduct): Boolean {
        val listId = activeList.rowId
        val item = ShoppingListUtil.buildShoppingListItem(product, listId, 1, 0)
        val existingItem = checkItemPresentInList(activeList, item)
        // The add runs on the calling thread, so validation and item-limit exceptions reach this
        // caller.
        addItem(item)
        return existingItem
    }

    /**
     * The whole build-and-add runs on Dispatchers.IO. Validation or item-limit exceptions
     * propagate out of withContext to the suspending caller.
     */
    @Throws(ShoppingListItemActionServiceException::class)
    suspend fun addWeeklyAdItemToList(weeklyAdItem: ShoppingListWeeklyAdProjection) {
        withContext(Dispatchers.IO) {
            val listId = activeList.rowId
            val itemToAdd = WeeklyAdShoppingListItem(weeklyAdItem, 0, listId, 1, "", false, ShoppingListItemSyncAction.ADD, null)
            addItem(itemToAdd)
        }
    }

    suspend fun deleteProductFromList(product: EnrichedProduct) {
        withContext(Dispatchers.IO) {
            deleteItemFromShoppingListWith(product.titleWithSize, product.primaryCategoryId)
        }
    }

    /**
     * Hands the delete to the executor and returns at once, so the caller cannot observe
     * completion or failure.
     */
    @Deprecated("Will use deleteProductFromList(..) once ProductDetailsPresenter is converted to kotlin")
    fun removeProductFromList(product: EnrichedProduct) {
        executor.execute { deleteItemFromShoppingListWith(product.titleWithSize, product.primaryCategoryId) }
    }

    /**
     * A null title becomes an empty name for the lookup. The numeric categoryId is turned into a
     * string here and parsed back with toLong() in the shared delete.
     */
    private fun deleteWeeklyAdItemFromList(weeklyAdItem: ShoppingListWeeklyAdProjection) {
        deleteItemFromShoppingListWith(weeklyAdItem.title.orEmpty(), weeklyAdItem.categoryId.toString())
    }

    /**
     * The lookup runs on the calling thread, and only the write is posted to the executor. A
     * missing item is just logged.
     */
    fun updateProductShoppingListItemQuantityAndNotes(
        product: EnrichedProduct,
        newQuantity: Int,
        notes: String?,
    ) {
        val existBulkItemToUpdate = shoppingListRepository.findItemInListBy(activeList, product.titleWithSize, product.primaryCategoryId.toLong(), lafSelectors.divNumber(), lafSelectors.storeNumber())

        if (existBulkItemToUpdate.isPresent) {
            val bulkItemToUpdate = existBulkItemToUpdate.get()
            executor.execute {
                updateListItem(newQuantity, notes, bulkItemToUpdate)
            }
        } else {
            Log.v(LOG_TAG, "Could not find item to update for product ${product.titleWithSize}:${product.primaryCategoryName}")
        }
    }

    suspend fun updateProductShoppingListItemQuantity(
        product: EnrichedProduct,
        newQuantity: Int,
    ) {
        withContext(Dispatchers.IO) {
            val existBulkItemToUpdate: Optional<ShoppingListItem> =
                shoppingListRepository.findItemInListBy(
                    activeList,
                    product.titleWithSize,
                    product.primaryCategoryId.toLong(),
                    lafSelectors.divNumber(),
                    lafSelectors.storeNumber(),
                )
            if (existBulkItemToUpdate.isPresent) {
                updateItemToListQuantityAndCheckedStatus(
                    existBulkItemToUpdate.get(),
                    newQuantity,
                )
            } else {
                Log.v(LOG_TAG, "Could not find item to update for product ${product.titleWithSize}:${product.primaryCategoryName}")
            }
        }
    }

    /**
     * A quantity of 0 removes the item, but the removal looks it up again by title and category
     * rather than by the reference id used here. If those two lookups disagree, nothing is
     * deleted.
     */
    suspend fun updateWeeklyAdListItemQuantityAndNotes(
        weeklyAdItem: ShoppingListWeeklyAdProjection,
        newQuantity: Int,
        notes: String?,
    ) {
        withContext(Dispatchers.IO) {
            val referenceId = ShoppingListItemSQLSchema.buildWeeklyAdReferenceId(weeklyAdItem)
            val existBulkItemToUpdate =
                shoppingListRepository.findItemInListByReferenceId(
                    activeList,
                    referenceId,
                    weeklyAdItem.categoryId,
                    lafSelectors.divNumber(),
                    lafSelectors.storeNumber(),
                )

            if (existBulkItemToUpdate.isPresent) {
                if (newQuantity == 0) {
                    deleteWeeklyAdItemFromList(weeklyAdItem)
                } else {
                    updateListItem(newQuantity, notes, existBulkItemToUpdate.get())
                }
            } else {
                Log.v(LOG_TAG, "Could not find item to update for weeklyad ${weeklyAdItem.title}:${weeklyAdItem.categoryId}")
            }
        }
    }

    /**
     * After this call, specialInstructions always equals notes, including a null notes value that
     * clears existing text.
     */
    private fun updateListItem(
        newQuantity: Int,
        notes: String?,
        shoppingListItem: ShoppingListItem,
    ) {
        if (shoppingListItem.specialInstructions == null || shoppingListItem.specialInstructions != notes) {
            shoppingListItem.specialInstructions = notes
        }
        updateItemToListQuantityAndCheckedStatus(shoppingListItem, newQuantity)
    }

    /**
     * Always unchecks the item. An item pending DELETE is revived with quantity 1 regardless of
     * newQuantity, so newQuantity 5 on such an item stores 1. Otherwise newQuantity is applied
     * only when it differs.
     */
    private fun updateItemToListQuantityAndCheckedStatus(item: ShoppingListItem, newQuantity: Int) {
        item.isChecked = false
        if (item.quantity != newQuantity && item.syncAction != ShoppingListItemSyncAction.DELETE) {
            item.quantity = newQuantity
        } else if (item.syncAction == ShoppingListItemSyncAction.DELETE) {
            item.quantity = 1
        }
        updateItem(activeList, item)
    }

    /**
     * The repository write comes first, so the queued UPDATE refers to an item whose new state is
     * already stored.
     */
    private fun updateItem(activeList: ShoppingList, itemToUpdate: ShoppingListItem) {
        shoppingListRepository.updateItem(itemToUpdate)
        pushToInFlightQueueIfSyncInProgress(activeList, itemToUpdate, ShoppingListItemSyncAction.UPDATE.value)
    }

    /**
     * Re-reads the list by rowId instead of trusting the passed object, so a sync flag set after
     * the caller fetched the list is still seen. Nothing is queued when the list is gone or not
     * syncing.
     */
    private fun pushToInFlightQueueIfSyncInProgress(list: ShoppingList, item: ShoppingListItem, action: Int) {
        val existListToSync = shoppingListRepository.findById(list.rowId)
        if (existListToSync.isPresent && existListToSync.get().syncInProgress) {
            InFlightChanges.pushOntoInprogressQueue(item, action)
        }
    }

    private val activeList: ShoppingList
        get() = shoppingListRepository.activeList

    fun isCurrentListValid() = isCurrentListValid

    /**
     * Validation and the item cap are checked against one snapshot of the active list, and that
     * same snapshot is the one written to.
     */
    @Throws(ShoppingListItemActionServiceException::class, ApplicationException::class)
    private fun addItem(itemToSave: ShoppingListItem, addUpQuantities: Boolean = false) {
        // validate
        val currentList = activeList
        val validity = itemToSave.isValid()

        if (!validity.isValid()) {
            // The first errorInfo entry is the string resource; an empty list throws
            // IndexOutOfBoundsException.
            val errorRes: Int = validity.errorInfo[0]
            throw ShoppingListItemActionServiceException(errorRes)
        }

        // The cap counts the item being added: a list with 998 items accepts one more, while a
        // list with 999 is rejected.
        if (maxLimitOfItem(currentList)) {
            throw ShoppingListItemActionServiceException(R.string.multiple_lists_max_number_of_items)
        }

        addItem(currentList, itemToSave, addUpQuantities)
    }

    private fun checkItemPresentInList(activeList: ShoppingList, itemToSave: ShoppingListItem): Boolean {
        return shoppingListRepository.findItemInListByReferenceId(activeList, itemToSave.itemReferenceId, itemToSave.categoryId, lafSelectors.divNumber(), lafSelectors.storeNumber()).isPresent
    }

    /**
     * Merges into an existing item only when the reference id, category and UPC all match. A
     * reference-id match with a different UPC falls through to inserting a second item.
     */
    @Throws(ApplicationException::class)
    private fun addItem(list: ShoppingList, item: ShoppingListItem, addUpQuantities: Boolean) {
        val divisionNumber = lafSelectors.divNumber()
        val storeNumber = lafSelectors.storeNumber()
        val existingList = shoppingListRepository.findById(list.rowId)
        val shoppingListItem: ShoppingListItem
        // A list that the repository no longer knows by rowId is treated as an error, not silently
        // skipped.
        if (!existingList.isPresent) {
            throw ApplicationException("Unable to add item to a non-existent list: " + list.rowId + " " + list.name)
        }

        val existItem = shoppingListRepository.findItemInListByReferenceId(list, item.itemReferenceId, item.categoryId, divisionNumber, storeNumber)

        if (existItem.isPresent && hasMatchingUPC(item, existItem.get())) {
            shoppingListItem = existItem.get()
            // increaseQuantity(item.quantity) adds the new item's quantity, for example 2 existing
            // plus 3 gives 5. The no-argument form applies its own default step.
            if (addUpQuantities) {
                shoppingListItem.increaseQuantity(item.quantity)
            } else {
                shoppingListItem.increaseQuantity()
            }

            updateItem(list, shoppingListItem)
        } else {
            // The item is only inserted when it can be associated with a division and a store.
            if (!divisionNumber.isNullOrEmpty() && !storeNumber.isNullOrEmpty()) {
                insertShoppingListItem(list, item, divisionNumber, storeNumber)
            }
        }
    }

    /**
     * The queue receives the item that was passed in, not the one returned by the repository. The
     * returned Optional is discarded by addItem.
     */
    private fun insertShoppingListItem(list: ShoppingList, item: ShoppingListItem, divisionNumber: String?, storeNumber: String?): Optional<ShoppingListItem> {
        val addedListItem: Optional<ShoppingListItem> = shoppingListRepository.addItemToListAndReturnItem(list, item, divisionNumber, storeNumber)
        pushToInFlightQueueIfSyncInProgress(list, item, ShoppingListItemSyncAction.ADD.value)
        return addedListItem
    }

    /**
     * Plain equality, so two items that both have a null UPC count as matching.
     */
    private fun hasMatchingUPC(itemToAdd: ShoppingListItem, retrievedItem: ShoppingListItem): Boolean {
        return itemToAdd.upc == retrievedItem.upc
    }

    /**
     * categoryId must parse as a Long, or toLong() throws NumberFormatException before any lookup
     * happens. An item that is not found leaves the list unchanged.
     */
    private fun deleteItemFromShoppingListWith(name: String, categoryId: String) {
        val currentShoppingList = activeList

        val existItem = shoppingListRepository.findItemInListBy(currentShoppingList, name, categoryId.toLong(), lafSelectors.divNumber(), lafSelectors.storeNumber())
        if (existItem.isPresent) {
            val itemToDelete: ShoppingListItem = existItem.get()
            deleteShoppingListItem(currentShoppingList, itemToDelete)
        }
    }

    /**
     * The item is deleted first and then queued as DELETE, so an in-progress sync can replay the
     * removal.
     */
    private fun deleteShoppingListItem(list: ShoppingList, item: ShoppingListItem) {
        shoppingListRepository.deleteItem(item, list)
        pushToInFlightQueueIfSyncInProgress(list, item, ShoppingListItemSyncAction.DELETE.value)
    }

    private fun maxLimitOfItem(activeList: ShoppingList): Boolean {
        return activeList.itemCount + 1 > MAX_SHOPPING_LIST_ITEM
    }

    companion object {
        /**
         * The tag is derived from the class name, so renaming the class also changes the log tag.
         */
        private val LOG_TAG: String = ShoppingListItemActionHelper::class.java.simpleName
        private const val MAX_SHOPPING_LIST_ITEM = 999
    }
}
