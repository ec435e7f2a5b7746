/*
 * Carries out the shopping list's cart actions on the fulfillable basket through CartHelper. A
 * move sends the items to the cart, matches the moved products back to list items by UPC, reports
 * the counts to analytics and returns both. Copying the cart into a list is handed to
 * CartToListTaskExecutor.
 */
package com.taltelin.mobile.shoppinglist.action

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.commons.domains.ItemAddableToCart
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import javax.inject.Inject

/**
 * Carries out the shopping list's cart actions on the fulfillable basket, the basket a new order
 * is placed from, and reports a move of list items into the cart.
 */
class CartActionExecutor @Inject constructor(
    private val cartHelper: CartHelper,
    private val cartToListTaskExecutor: CartToListTaskExecutor,
    private val cartAnalyticsActionExecutor: CartAnalyticsActionExecutor,
    private val taltelinPreferencesManager: TaltelinPreferencesManager
) : CartAction {

    override suspend fun getCartItemsCount(): Int =
        cartHelper.getCartCount(BasketType.FULFILLABLE, null)

    /**
     * False for an empty list or when no addable item holds a product.
     */
    override suspend fun canItemsMoveToCart(items: List<ShoppingListItem>): Boolean =
        cartHelper.getFilteredItemAddableToCart(items).any { it.containedProduct != null }

    override suspend fun moveAddableItemsToCart(
        items: List<ShoppingListItem>
    ): Pair<List<ShoppingListItem>, Int> {
        val result = cartHelper.moveAddableItemListToCart(items.map { it as ItemAddableToCart }, BasketType.FULFILLABLE)
        val movedUpcs = result.movedProducts.mapNotNull { it.upc }.toSet()
        // An item counts as moved when its product's UPC was moved; an item without a product or
        // UPC counts as unmoved. For example, 5 items with 3 moved UPCs give 3 movable and 2
        // unmovable.
        val movedItems = items.filter { item -> item.containedProduct?.upc?.let { it in movedUpcs } == true }
        cartAnalyticsActionExecutor.sendMoveToCartAnalytics(
            result,
            movableItemsCount = movedItems.size,
            unmovableItemsCount = items.size - movedItems.size,
            basketId = CartUtils.getBasketId(BasketType.FULFILLABLE, taltelinPreferencesManager)
        )
        // Two list items sharing one UPC count twice in the list but once here.
        return Pair(movedItems, result.movedProducts.size)
    }

    override suspend fun copyCartItemsToList(modality: Modality) {
        cartToListTaskExecutor.copyCartItemsToList(modality)
    }
}
