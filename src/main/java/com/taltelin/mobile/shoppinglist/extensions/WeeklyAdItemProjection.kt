package com.taltelin.mobile.shoppinglist.extensions

import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem

/**
 * The item as the shopping list stores it (see [getShoppingListProjection]).
 */
val WeeklyAdItem.shoppingListProjection: ShoppingListWeeklyAdProjection
    get() = getShoppingListProjection()
