package com.taltelin.mobile.shoppinglist.util

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.shoppinglist.domain.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemType
import javax.inject.Inject

class ShoppingListUtil @Inject internal constructor() {

    companion object {
        val LOG_TAG = "ShoppingListUtil"

        /**
         * Default "total lists" allowed by a single user.
         */
        val DEFAULT_MAX_SHOPPING_LISTS_PER_USER = 30

        /**
         * Helper method to return ShoppingList item
         * from EnrichedProduct
         */
        @JvmStatic
        fun buildShoppingListItem(
            enrichedProduct: EnrichedProduct, rowId: Long, qty: Int, enrichedProductId: Int
        ): ShoppingListItem {
            // The presence of a UPC decides the item type, and both new items start unchecked with
            // sync action ADD. A freeform item takes displayTitle as its name and keeps
            // enrichedProductId.
            return if (enrichedProduct.upc != null) { // UPC item
                ProductShoppingListItem(
                    enrichedProduct,
                    0,
                    rowId, "", qty, false, ShoppingListItemSyncAction.ADD, null
                )
            } else { // Freeform item
                FreeformShoppingListItem(
                    "",
                    enrichedProductId,
                    rowId,
                    enrichedProduct.displayTitle,
                    false,
                    qty,
                    ShoppingListItemSyncAction.ADD,
                    null
                )
            }
        }

        /**
         * Returns the max number of shopping lists that each customer is allowed to have
         * @return Max number of shopping lists allowed per customer
         */
        @JvmStatic
        fun getMaxShoppingLists(): Int = DEFAULT_MAX_SHOPPING_LISTS_PER_USER

        /**
         * Merge items of listA with matching items of listB (in case of items present in both list)
         * @param listA list of items to be updated.
         * @param listB list of items to match against
         * @return List of items from listA with checked & quantity flag synced with listB in case
         * of item present in both list
         */
        @JvmStatic
        fun itemsToBeUpdated( listA: List<ShoppingListItem>,
                              listB: List<ShoppingListItem>): List<ShoppingListItem> {

            // Items from listA are changed in place, and those same instances are returned. listA
            // items with no match in listB are neither changed nor returned.
            val itemsToBeUpdated = mutableListOf<ShoppingListItem>()
            // list item present in both lists
            listA.forEach {
                val itemToBeUpdated = findItem(listB, it)
                if (itemToBeUpdated != null) {
                    // The checked state comes from listB, while quantities are summed. For
                    // example, 2 in listA and 3 in listB gives 5.
                    it.isChecked = itemToBeUpdated.isChecked // are checked
                    it.quantity = it.quantity + itemToBeUpdated.quantity // combine quantity
                    itemsToBeUpdated.add(it)
                }
            }

            return itemsToBeUpdated
        }

        /**
         * Find and return item from item list by id (ignoring those which are deleted / to be deleted)
         * @param itemList list of item to be searched
         * @param dbItem item to be searched
         */
        private fun findItem(itemList: List<ShoppingListItem>,
                             dbItem: ShoppingListItem): ShoppingListItem? {

            for (item in itemList) {
                // Items match on itemReferenceId, and the first match in itemList wins. The DELETE
                // check applies to dbItem, so a listA item marked DELETE never matches, while the
                // sync action of listB items is not checked.
                if ( item.itemReferenceId == dbItem.itemReferenceId
                    && dbItem.syncAction !== ShoppingListItemSyncAction.DELETE) {
                    return item
                }
            }
            return null
        }

        /**
         * Removes items from complete list. And group items on the basis of its type.
         * @param allItems represents all items in the list
         * @param itemsToBeRemoved represents all items which need to be removed from list
         * @return Map of list of items on the basis of its type
         */
        @JvmStatic
        fun removeItemsAndGroupByType(
            allItems: List<ShoppingListItem>,
            itemsToBeRemoved: List<ShoppingListItem>
        ): Map<ShoppingListItemType, MutableList<ShoppingListItem>> {

            // Removal is by itemReferenceId, so every item sharing a reference id with a removed
            // item is dropped, not only the same instance.
            val deleteCodes = itemsToBeRemoved.map { item ->
                item.itemReferenceId
            }
            val querySetWithoutDeletedItems = allItems.filter {
                !(deleteCodes.contains(it.itemReferenceId))
            }

            val itemsCompleteMap : MutableMap<ShoppingListItemType, MutableList<ShoppingListItem>> =
                mutableMapOf()

            // Items keep their order from allItems. A type with no remaining items gets no key,
            // not an empty list.
            querySetWithoutDeletedItems.forEach {
                val type = it.itemType
                var items = itemsCompleteMap[type]
                if (items == null) {
                    items = mutableListOf()
                    itemsCompleteMap[type] = items
                }
                items.add(it)
            }

            // The lists in the map are mutable, so callers can change the grouped items.
            return itemsCompleteMap
        }
    }
}
