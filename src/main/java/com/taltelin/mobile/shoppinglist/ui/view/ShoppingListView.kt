/*
 * Models each kind of entry a shopping list screen can show, from list-wide states to headers and
 * item rows; because the class is sealed, a when over it can cover every case without an else
 * branch.
 */
package com.taltelin.mobile.shoppinglist.ui.view

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.util.Lce

sealed class ShoppingListView {
    data class Empty(
        val cartQuantity: Int,
        val isCartEnabled: Boolean
    ) : ShoppingListView()

    object Completed : ShoppingListView()

    /**
     * Every field has a default, so Header() alone is valid; isFirstHeader is a var, and changing
     * it also changes equals and hashCode.
     */
    data class Header(
        val header: String = "",
        val isCompletedHeader: Boolean = false,
        val isUnavailableHeader: Boolean = false,
        var isFirstHeader: Boolean = false
    ) : ShoppingListView()

    data class Product(
        val shoppingListItem: ShoppingListItem,
        val isCategorySort: Boolean,
        val isChecked: Boolean,
        val isInStoreMode: Boolean
    ) : ShoppingListView()

    data class FreeForm(
        val shoppingListItem: ShoppingListItem,
        val isChecked: Boolean,
        var nameAndSimilarItemsLce: Pair<String, Lce<List<CartProduct>>?>,
        val isInStoreMode: Boolean
    ) : ShoppingListView()

    object ToaView : ShoppingListView()
}
