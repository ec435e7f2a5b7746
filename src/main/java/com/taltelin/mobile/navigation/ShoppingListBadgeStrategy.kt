/*
 * Supplies the shopping list badge text and its accessibility description from the active list's
 * item count, which is read off the main thread. Both getters fetch the count anew through
 * listItemCount, so each call queries a repository again.
 */
package com.taltelin.mobile.navigation

import android.content.Context

import com.taltelin.mobile.R
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.navigation.BadgeStrategy

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [BadgeStrategy] implementation for the shopping list badge.
 */
class ShoppingListBadgeStrategy @Inject constructor(
    /* Represents the ShoppingListRepository. */
    private val listRepository: ShoppingListRepository,
    private val context: Context,
    private val toggles: Toggles,
    private val shoppingListRepo: ShoppingListRepo
) : BadgeStrategy {

    /**
     * Picks the count source by the ProductRoomMigration toggle: listRepository while it is off,
     * shoppingListRepo while it is on. The toggle is read on every call, and the query runs on the
     * IO dispatcher.
     */
    internal suspend fun listItemCount(): Int =
        withContext(Dispatchers.IO) {
            if (!toggles[Toggle.ProductRoomMigration].isEnabled) {
                listRepository.getActiveListItemCount()
            } else {
                shoppingListRepo.getActiveShoppingListItemCount()
            }
        }

    /**
     * Counts of 1000 or more show a fixed resource string instead of digits. Anything lower is
     * printed as is, since 1000 itself is caught by the first branch: 42 gives "42", while 1500
     * gives the capped text.
     */
    override suspend fun getText(): String = when (val count = listItemCount()) {
        in 1000..Int.MAX_VALUE ->
            context.getString(R.string.cart_quantity_more_than_999)
        in Int.MIN_VALUE..1000 -> {
            // 0 is valid item count
            count.toString()
        }
        else -> {
            0.toString()
        }
    }

    /**
     * Uses the same thresholds as getText, but below 1000 the count both picks the plural form and
     * fills the format argument, so 1 and 5 can read differently.
     */
    override suspend fun getContentDescription(): String = when (val count = listItemCount()) {
        in 1000..Int.MAX_VALUE ->
            context.getString(R.string.cart_quantity_description_more_than_999)
        in Int.MIN_VALUE..1000 ->
            context.resources.getQuantityString(R.plurals.cart_quantity_description, count, count)
        else -> {
            ""
        }
    }

    /**
     * The badge is shown whatever the count, including zero.
     */
    override fun isShown(): Boolean = true
}
