package com.taltelin.mobile.shoppinglist.action

import com.taltelin.mobile.shoppinglist.domain.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.util.app.Optional

/**
 * Feature to check if we are in store mode.
 */
interface StoreModeStatus {

    /**
     * This function returns if store mode is currently active.
     *
     * @return True if in store mode, false if not
     */
    val isStoreModeActive: Boolean

    /**
     * Notify listening features of the new shopping list status.
     *
     * @param success [Boolean].
     * @param shoppingList [Optional] [ShoppingList].
     * @param errorMessage [Optional] [String].
     */
    fun onNewShoppingListStatus(
        success: Boolean,
        shoppingList: Optional<ShoppingList>,
        errorMessage: Optional<String>
    )

    /**
     * Notify listening features of product to be viewed.
     *
     * @param product The product.
     * @param position Position of the product.
     *
     */
    fun onProductSelected(product: ProductShoppingListItem, position: Int)

    /**
     * Notify listening features of weekly ad item to be viewed.
     *
     * @param weeklyAdItem  The WeeklyAd item.
     * @param position  Position of the item.
     *
     */
    fun onWeeklyAdProductSelected(
        weeklyAdItem: ShoppingListWeeklyAdProjection,
        position: Int
    )
}
