package com.taltelin.mobile.shoppinglist.viewmodel

import androidx.annotation.StringRes
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.share.ShoppingListShare
import java.util.Date

/**
 * What the shopping list screens are asked to do next: open a page or another screen, show a
 * dialog or snack bar, or act on the list from its menu.
 */
sealed class ShoppingListAction {
    object RefreshList : ShoppingListAction()
    object RenameShoppingList : ShoppingListAction()
    object DeleteActiveShoppingList : ShoppingListAction()
    object PrintShoppingList : ShoppingListAction()
    object RemoveCheckedItems : ShoppingListAction()
    object ShowPriceDisclaimer : ShoppingListAction()
    object NavigateToSearchActivity : ShoppingListAction()

    data class ShareShoppingList(val shareList: ShoppingListShare) : ShoppingListAction()

    data class NavigateToList(val config: NavConfig) : ShoppingListAction()

    data class NavigateToSort(val config: NavConfig) : ShoppingListAction()

    data class ShowErrorDialog(
        @StringRes val errorTitle: Int,
        @StringRes val errorBody: Int,
        val okButtonText: String,
        val cancelButtonText: String
    ) : ShoppingListAction()

    /**
     * @param itemsCount the items moved to the cart, then the items that could not be moved
     */
    data class ShowMoveToCartResultDialog(val itemsCount: Pair<Int, Int>) : ShoppingListAction()

    data class ShowExpiredItemSnackBar(val expiredDate: Date) : ShoppingListAction()

    data class ShowDeleteSnackBar(val item: ShoppingListItem) : ShoppingListAction()

    data class NavigateToWeeklyAdDetails(
        val weeklyAdItem: ShoppingListWeeklyAdProjection,
        val position: Int
    ) : ShoppingListAction()

    data class NavigateToProductDetails(
        val shoppingListItem: ShoppingListItem,
        val position: Int
    ) : ShoppingListAction()
}
