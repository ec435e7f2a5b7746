package com.taltelin.mobile.circular.model

import com.taltelin.mobile.weeklyads.circular.model.ShoppingListWeeklyAdItem

/**
 * State of the weekly ad item shown in the item details bottom sheet.
 */
sealed class ShoppingListWeeklyAdItemState {
    /** The item's shopping list count is being looked up. */
    object ShoppingListWeeklyAdItemLoading : ShoppingListWeeklyAdItemState()

    /** The item with how many of it are on the shopping list. */
    data class ShoppingListWeeklyAdItemFound(
        val shoppingListWeeklyAdItem: ShoppingListWeeklyAdItem
    ) : ShoppingListWeeklyAdItemState()
}
