package com.taltelin.mobile.circular.model

import com.taltelin.mobile.weeklyads.circular.model.ShoppingListWeeklyAdItem

/**
 * State of the weekly ad item shown on the item details page.
 */
sealed class WeeklyAdItemDetailState {
    /** The item is being looked up. */
    object WeeklyAdItemLoading : WeeklyAdItemDetailState()

    /** The item, with how many of it are on the shopping list. */
    data class WeeklyAdItemFound(val weeklyAdItem: ShoppingListWeeklyAdItem) : WeeklyAdItemDetailState()

    /** The store has no such item (any more). */
    object WeeklyAdItemNotFound : WeeklyAdItemDetailState()
}
