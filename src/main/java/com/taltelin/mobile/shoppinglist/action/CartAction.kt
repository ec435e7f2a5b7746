package com.taltelin.mobile.shoppinglist.action

import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem

/**
 * What the shopping list does with the cart: count its items, move list items into it and copy
 * its items onto the active list.
 */
interface CartAction {
    /**
     * @return the number of items in the cart a new order is placed from
     */
    suspend fun getCartItemsCount(): Int

    /**
     * @return whether any of [items] is a product that is not in the cart yet
     */
    suspend fun canItemsMoveToCart(items: List<ShoppingListItem>): Boolean

    /**
     * Puts the products among [items] that are not in the cart yet into the cart.
     *
     * @return the list items that were moved, and how many products were added to the cart
     */
    suspend fun moveAddableItemsToCart(items: List<ShoppingListItem>): Pair<List<ShoppingListItem>, Int>

    /**
     * Copies the items in the cart of [modality] onto the active list.
     */
    suspend fun copyCartItemsToList(modality: Modality)
}
