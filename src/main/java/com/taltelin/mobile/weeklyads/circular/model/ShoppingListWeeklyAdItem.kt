package com.taltelin.mobile.weeklyads.circular.model

import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem

/**
 * A weekly ad offer with how many of it are on the customer's shopping list.
 */
data class ShoppingListWeeklyAdItem(
    val weeklyAdItem: WeeklyAdItem,
    val shoppingListCount: Int
)
