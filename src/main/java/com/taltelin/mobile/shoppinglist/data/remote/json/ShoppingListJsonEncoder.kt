/*
 * Turns a shopping list and a batch of its items into one ShoppingListItemModification:
 * formatJsonData delegates to the private builder, which maps each item, in order, to a
 * ShoppingListAllItems entry and wraps them with the list's activeList value, name and version
 * key. The item's subtype picks its type key, only product items carry their UPC as the id, and
 * items marked for deletion get a quantity of zero.
 */
package com.taltelin.mobile.shoppinglist.data.remote.json

import com.taltelin.mobile.shoppinglist.domain.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListAllItems
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemModification
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.domain.WeeklyAdShoppingListItem

internal object ShoppingListJsonEncoder {

    /**
     * formatJsonData method creates ShoppingListItemModification.
     *
     * @param items List of shopping list item.
     * @param shoppingList current shopping list.
     *
     * @return ShoppingListItemModification
     */
    fun formatJsonData(items: List<ShoppingListItem>, shoppingList: ShoppingList): ShoppingListItemModification {
        return createShoppingListItemAddModification(items, shoppingList)
    }

    /**
     * createShoppingListItemAddModification method creates ShoppingListItemModification object
     *
     * @param items List of shopping list item.
     * @param shoppingList current shopping list.
     *
     * @return ShoppingListItemModification
     */
    @Suppress("ComplexMethod")
    private fun createShoppingListItemAddModification(
        items: List<ShoppingListItem>,
        shoppingList: ShoppingList
    ): ShoppingListItemModification {

        val listItemsList: MutableList<ShoppingListAllItems> = ArrayList()
        // A missing version key becomes an empty string, so the result never holds null there.
        val versionKey = shoppingList.versionKey ?: ""

        // An empty items list yields a modification with no entries, and input order is kept in
        // the output.
        items.forEach { listItem ->

            val key = when (listItem) {
                is FreeformShoppingListItem -> {
                    "CUSTOMER_DEFINED"
                }
                is WeeklyAdShoppingListItem -> {
                    "WEEKLY_AD"
                }
                is ProductShoppingListItem -> {
                    "UPC"
                }
                else -> { "UPC" }
            }

            // A FreeformShoppingListItem, for example, gets key CUSTOMER_DEFINED and a null id,
            // and a subtype not listed above is keyed UPC but still gets a null id.
            val id = if (listItem is ProductShoppingListItem) {
                listItem.upc
            } else {
                null
            }

            // Arguments are positional, so their order must match the ShoppingListAllItems
            // constructor. categoryId is sent in its string form, and missing special instructions
            // are sent as an empty string.
            val shoppingListAllItems = ShoppingListAllItems(
                listItem.categoryId.toString(),
                listItem.isChecked,
                listItem.specialInstructions ?: "",
                listItem.listItemId,
                listItem.name,
                // deleted items are sent with a quantity of zero
                when {
                    listItem.syncAction == ShoppingListItemSyncAction.DELETE -> {
                        0
                    }
                    else -> {
                        listItem.quantity
                    }
                },
                key,
                id,
                "MOBILE",
                listItem.weeklyAdsInfo,
            )
            listItemsList.add(shoppingListAllItems)
        }

        return ShoppingListItemModification(
            shoppingList.activeList,
            listItemsList,
            shoppingList.name,
            versionKey,
        )
    }
}
