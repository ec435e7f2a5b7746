/*
 * Defines the closed set of rows for the in-store shopping list: an existing list, or actions to
 * create a list, add items, build a list from the cart or view previous purchases. Each variant
 * passes its icon up to iconRes, so callers read one property for any row, and a when over the
 * sealed type can cover every case.
 */
package com.taltelin.mobile.instore.map.shoppinglist.model

import androidx.annotation.DrawableRes

import com.taltelin.mobile.instore.R
import com.taltelin.mobile.shoppinglist.domain.ShoppingList

sealed class InStoreShoppingListItemType(@DrawableRes val iconRes: Int) {

    /**
     * icon is private and only readable through iconRes. It defaults to the route icon, while the
     * action rows default to plus or right-arrow icons.
     */
    data class InStoreShoppingListItem(
        val shoppingList: ShoppingList,
        @DrawableRes private val icon: Int = R.drawable.kds_icons_route
    ) : InStoreShoppingListItemType(icon)

    data class CreateNewList(
        val title: String,
        @DrawableRes private val icon: Int = R.drawable.kds_icons_plus
    ) : InStoreShoppingListItemType(icon)

    data class AddNewItems(
        val title: String,
        @DrawableRes private val icon: Int = R.drawable.kds_icons_plus
    ) : InStoreShoppingListItemType(icon)

    /**
     * The total is kept as a String and the count as an Int, alongside the title.
     */
    data class CreateListFromCart(
        val title: String,
        val count: Int,
        val totalValue: String,
        @DrawableRes private val icon: Int = R.drawable.kds_icons_plus
    ) : InStoreShoppingListItemType(icon)

    data class ViewPreviousPurchases(
        val title: String,
        @DrawableRes private val icon: Int = R.drawable.kds_icons_right_arrow
    ) : InStoreShoppingListItemType(icon)
}
