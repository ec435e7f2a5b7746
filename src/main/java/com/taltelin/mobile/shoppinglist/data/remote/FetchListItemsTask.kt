package com.taltelin.mobile.shoppinglist.data.remote

import android.os.AsyncTask
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.data.local.sql.provider.ShoppingListItemDelegate
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort

/**
 * Reads the items of a list (those not waiting to be deleted) in the background, with their
 * details at the store [storeNumber] of [divisionNumber], in the order of [sort], and hands them
 * to [callback] on the main thread. A cancelled task reports nothing.
 */
@Suppress("DEPRECATION")
class FetchListItemsTask(
    private val callback: ShoppingListRepository.ItemsForListCallback,
    private val sort: ShoppingListSort,
    private val divisionNumber: String?,
    private val storeNumber: String?,
    private val shoppingListItemDAO: ShoppingListItemDAO
) : AsyncTask<ShoppingList, Void, Result<List<ShoppingListItem>>>() {

    override fun doInBackground(vararg params: ShoppingList): Result<List<ShoppingListItem>> {
        val shoppingList = params.firstOrNull()
            ?: return Result.failure(IllegalArgumentException("No list to fetch the items of"))
        return runCatching {
            shoppingListItemDAO.findBy(
                divisionNumber,
                storeNumber,
                ShoppingListItemDAO.FilterCriteria(listId = shoppingList.rowId, deleted = false),
                ShoppingListItemDelegate.getSortClause(sort.ordinal)
            )
        }
    }

    override fun onPostExecute(result: Result<List<ShoppingListItem>>) {
        if (isCancelled) return
        result.fold(
            onSuccess = { callback.onListItemsRetrieved(it) },
            onFailure = { callback.onListItemsFailure(it as? Exception ?: RuntimeException(it)) }
        )
    }
}
