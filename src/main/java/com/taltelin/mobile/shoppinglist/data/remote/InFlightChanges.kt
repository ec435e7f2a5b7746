package com.taltelin.mobile.shoppinglist.data.remote

import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import java.util.LinkedList

/**
 * Holds the item changes the customer makes while a list is syncing, one queue per list (by the
 * list's row id), so that they can be applied in order once the sync has written the server's
 * version of the list. Used from the UI and from the sync service's thread.
 */
object InFlightChanges {

    private val queues = HashMap<Long, LinkedList<InFlightUserAction>>()

    /**
     * Queues a change of [item] on the list it belongs to.
     */
    @JvmStatic
    @Synchronized
    fun pushOntoInprogressQueue(item: ShoppingListItem, action: Int) {
        queues.getOrPut(item.listId) { LinkedList() }.add(InFlightUserAction(item, action))
    }

    @JvmStatic
    @Synchronized
    fun hasInprogressItems(listRowId: Long): Boolean = queues[listRowId]?.isNotEmpty() == true

    /**
     * Takes the oldest queued change of the list, or null when there is none.
     */
    @JvmStatic
    @Synchronized
    fun popOffInprogressQueue(listRowId: Long): InFlightUserAction? {
        val queue = queues[listRowId] ?: return null
        val action = queue.poll()
        if (queue.isEmpty()) {
            queues.remove(listRowId)
        }
        return action
    }
}
