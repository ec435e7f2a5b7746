package com.taltelin.mobile.weeklyads.landing.model

import com.taltelin.mobile.weeklyads.circular.model.ShoppingListWeeklyAdItem

/** *Simple tuple. */
data class WeeklyAdItemAndCount(
    val shoppingListWeeklyAdItem: ShoppingListWeeklyAdItem,
    var shoppingListWeeklyAdItemCount: Int
)
