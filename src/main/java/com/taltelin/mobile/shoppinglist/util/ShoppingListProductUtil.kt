package com.taltelin.mobile.shoppinglist.util

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemType
import com.taltelin.mobile.util.log.Log
import java.util.Collections
import java.util.HashMap

object ShoppingListProductUtil {

    private val LOG_TAG = ShoppingListProductUtil::class.java.simpleName

    /**
     * Enriches the data set of products with quantities the customer has requested to add to their
     * list. The quantities for the products on the list are inserted into the associated
     * CartProduct.
     *
     * Correlation between the item for the list and the usage in the
     * cartProducts is achieved through comparing the UPC. Since not all products or
     * items on the shopping list will have a UPC, a fall back is to match on product title for
     * those items.
     *
     * @param cartProducts List of cart product data set that has an excess entry for list quantity.
     * @param shoppingListItems The list of shopping list items to correlate the cart products with.
     */
    fun getQuantitiesForCartProductsOnList(
        cartProducts: List<CartProduct>,
        shoppingListItems: List<ShoppingListItem>
    ) {
        // findShoppingListMatch rebuilds the lookup map on every call, so each cart product costs
        // a full pass over the list items.
        for (cartProduct in cartProducts) {
            // Get the matching shopping list item
            val shoppingListItem = findShoppingListMatch(cartProduct, shoppingListItems)

            // Set the found list quantity on the cart product.
            if (shoppingListItem != null) {
                // Every product is overwritten, with the matched quantity or with 0. A value left
                // from an earlier call never survives.
                cartProduct.listQuantity = shoppingListItem.quantity
            } else {
                // This product does not exist on the current shopping list.
                cartProduct.listQuantity = 0
            }
        }
    }

    /**
     * Builds a map of the shopping list items. The map key is the UPC for product items and
     * the item name for all other items.
     *
     * @param shoppingListItems The list of shopping list items that need to be in a map structure.
     * @return A map with the key of String (upc or name), value of the shopping list item.
     */
    private fun buildListItemsMap(shoppingListItems: List<ShoppingListItem>?): Map<String, ShoppingListItem?> {
        // A null or empty list gives an empty map, so every lookup misses and every product ends
        // up with listQuantity 0.
        return if (shoppingListItems != null && shoppingListItems.isNotEmpty()) {
            val itemsMap: MutableMap<String, ShoppingListItem?> = HashMap()
            for (shoppingListItem in shoppingListItems) {
                // Product items are keyed by UPC and all other types by name. When two items share
                // a key, the later item in the list replaces the earlier one.
                if (shoppingListItem.itemType === ShoppingListItemType.PRODUCT) {
                    itemsMap[shoppingListItem.upc.orEmpty()] = shoppingListItem
                } else {
                    itemsMap[shoppingListItem.name] = shoppingListItem
                }
            }
            // Returned as a read-only view, so callers cannot add keys to it.
            Collections.unmodifiableMap(itemsMap)
        } else {
            emptyMap()
        }
    }

    /**
     * Returns the shopping list item associated with the CartProduct.
     *
     * @param cartProduct The CartProduct of the product associated with the shopping list item.
     * @param shoppingListItems The list of shopping list items to find the match for the cart
     *  product.
     * @return The shopping list item associated with the cart product or null if no match was found.
     */
    private fun findShoppingListMatch(
        cartProduct: CartProduct,
        shoppingListItems: List<ShoppingListItem>): ShoppingListItem?
    {
        //Map products to list items
        val listProductsMap = buildListItemsMap(shoppingListItems)

        // Get the matching shopping list item
        val key = if (cartProduct.upc == null) cartProduct.title else cartProduct.upc
        // A product without a UPC is looked up by its title, matching freeform items stored under
        // their name. The match is an exact, case-sensitive string comparison.
        val shoppingListItem = listProductsMap[key]

        // Make sure the matched item has not been marked as deleted.
        return if (shoppingListItem != null
            && shoppingListItem.syncAction === ShoppingListItemSyncAction.DELETE) {
            // An item pending DELETE is treated as absent, so its product gets quantity 0 rather
            // than the deleted item's quantity.
            null
        } else shoppingListItem
    }

    /**
     * Returns true (show start my list) if the bootstrap toggle is on and the customer has favorites.
     * @param bootstrapToggleIsOn boolean flag for the bootstrap toggle
     * @param customerHasFavorites boolean flag that indicates if customer has any favorites
     * @return boolean if the start my list item should be shown.
     */
    @JvmStatic
    fun shouldStartMyListBeShown( bootstrapToggleIsOn: Boolean, customerHasFavorites: Boolean ): Boolean {
        Log.v(LOG_TAG,"shouldStartMyListBeShown called: bootstrapToggleIsOn/customerHasFavorites:" + bootstrapToggleIsOn + "/" + customerHasFavorites)
        // The toggle is checked first, so favorites never matter while it is off. Only toggle on
        // together with favorites returns true.
        if (!bootstrapToggleIsOn) {
            Log.v(LOG_TAG, "shouldStartMyListBeShown both toggles off: do not show Start My List")
            return false
        }
        if (customerHasFavorites) {
            Log.v(LOG_TAG, "shouldStartMyListBeShown featureToggle off/bootstrapToggle on/customer has favorites: show Start My List")
            return true
        }

        Log.v(LOG_TAG, "shouldStartMyListBeShown featureToggle off/bootstrapToggle on/customer does not have favorites: do not show Start My List")
        return false
    }
}
