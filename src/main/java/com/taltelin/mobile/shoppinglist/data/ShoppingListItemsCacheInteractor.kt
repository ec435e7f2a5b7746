/*
 * Reads and updates the locally stored items of a shopping list, switching to the IO dispatcher
 * for both the database query and the repository write.
 */
package com.taltelin.mobile.shoppinglist.data

import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.data.local.sql.provider.ShoppingListItemDelegate
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShoppingListItemsCacheInteractor @Inject constructor(
    private val dao: ShoppingListItemDAO,
    private val repository: ShoppingListRepository
) {

    /**
     * Returns the non-deleted items of the given list for the modality's division and store
     * number, ordered by a sort clause looked up from the sort preference's ordinal, so reordering
     * the ShoppingListSort values changes which clause is used.
     */
    suspend fun fetchActiveListItems(activeList: ShoppingList, sortPreference: ShoppingListSort, modality: Modality):
        List<ShoppingListItem> {
        return withContext(Dispatchers.IO) {
            dao.findBy(
                divisionNumber = modality.divisionNumber,
                storeId = modality.storeNumber,
                filterCriteria = ShoppingListItemDAO.FilterCriteria(
                    listId = activeList.rowId,
                    deleted = false
                ),
                sortClause = ShoppingListItemDelegate.getSortClause(sortPreference.ordinal)
            )
        }
    }

    /**
     * Mutates the passed item in place and then saves it through the repository. The item always
     * ends up unchecked. An item marked for DELETE gets quantity 1 whatever newQuantity is, and
     * any other item takes newQuantity, so quantity 2 with newQuantity 5 becomes 5.
     */
    suspend fun updateItemToListQuantityAndCheckedStatus(item: ShoppingListItem, newQuantity: Int) {
        withContext(Dispatchers.IO) {
            item.apply {
                isChecked = false
                if (quantity != newQuantity && syncAction != ShoppingListItemSyncAction.DELETE) {
                    quantity = newQuantity
                } else if (syncAction == ShoppingListItemSyncAction.DELETE) {
                    quantity = 1
                }
                isChecked = false
            }
            repository.updateItem(item)
        }
    }
}
