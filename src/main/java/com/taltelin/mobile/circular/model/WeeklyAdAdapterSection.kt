package com.taltelin.mobile.circular.model

import com.taltelin.mobile.weeklyads.circular.model.ShoppingListWeeklyAdItem

/**
 * One category of a weekly ad as the item list shows it: a header with the category's name,
 * followed by the category's items with their shopping list counts.
 */
data class WeeklyAdAdapterSection(
    val categoryId: Long,
    val categoryName: String?,
    val items: List<ShoppingListWeeklyAdItem>
)
