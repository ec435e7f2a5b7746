@file:JvmName("ShoppingListItemSyncServiceKt")

package com.taltelin.mobile.shoppinglist.data.remote

import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.util.time.DateTimeUtil
import java.util.Date

/**
 * Update the synchronization record
 *
 * @param shoppingList Shopping List object.
 */
internal fun updateSyncInfo(
    shoppingListRepository: ShoppingListRepository,
    shoppingList: ShoppingList
) {
    // This runs from a finally block, so the flag is cleared after success, failure or early
    // return. lastSync is set even when nothing was sent.
    shoppingList.syncInProgress = false
    shoppingList.lastSync = Date()
    shoppingList.nextSync = DateTimeUtil.buildFutureDate()
    shoppingListRepository.update(shoppingList)
}
/**
 * Update the count of the shopping list
 *
 * @param shoppingList Shopping List object.
 * @param count updated count of items in the list after back end update
 */

internal fun updateCount(
    shoppingListRepository: ShoppingListRepository,
    shoppingList: ShoppingList,
    count: Int
) {
    shoppingList.itemCount = count
    shoppingListRepository.update(shoppingList)
}
/**
 * Set Shopping list sync record
 *
 * @param shoppingList Shopping List object.
 */
internal fun setSyncInProgress(
    shoppingListRepository: ShoppingListRepository,
    shoppingList: ShoppingList
) {
    // Persisted immediately so that a later unforced sync of this list sees the flag and aborts.
    shoppingList.syncInProgress = true
    shoppingListRepository.update(shoppingList)
}
