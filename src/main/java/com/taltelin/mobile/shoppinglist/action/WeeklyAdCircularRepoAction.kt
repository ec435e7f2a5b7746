package com.taltelin.mobile.shoppinglist.action

import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection

/**
 * Reads the weekly ad items of a store's current circulars for the shopping list.
 */
interface WeeklyAdCircularRepoAction {
    /**
     * @return the store's weekly ad items by their title
     */
    fun getWeeklyAdItemsMap(
        divisionNumber: String?,
        storeNumber: String?
    ): Map<String?, ShoppingListWeeklyAdProjection?>
}
