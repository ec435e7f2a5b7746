package com.taltelin.mobile.shoppinglist.data.local.sql

import android.database.Cursor

import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.CursorReader
import com.taltelin.mobile.shoppinglist.domain.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemType

/**
 *
 * Superclass for cursor reader implementations for all 3 [ShoppingListItemType]s.
 * Reads the item type, delegates to the matching reader and then fills in the
 * fields shared by all shopping list items.
 *
 */
open class ShoppingListItemCursorReader<T : ShoppingListItem> : CursorReader<T> {
    @Suppress("UNCHECKED_CAST")
    override fun readFromCursor(cursor: Cursor): T {
        // Read the type-specific part of the item; a product item without a UPC
        // falls back to a freeform placeholder item.
        val itemTypeString = CursorHelper.getString(cursor, "itemType")
        // valueOf throws IllegalArgumentException if the stored type is not an exact enum name.
        val itemType = ShoppingListItemType.valueOf(itemTypeString)
        val item = when(itemType) {
            ShoppingListItemType.PRODUCT -> {
                val productUpc = CursorHelper.getString(cursor, "productUpc")
                if(productUpc.isNullOrEmpty()) {
                    val quantity = CursorHelper.getInt(cursor, "quantity")
                    FreeformShoppingListItem(
                            itemText = "Product Info Not Available",
                            quantity = quantity
                    )
                } else {
                    ProductShoppingListItemCursorReader().readFromCursor(cursor)
                }
            }
            ShoppingListItemType.FREEFORM -> FreeformShoppingListItemCursorReader().readFromCursor(cursor)
            ShoppingListItemType.WEEKLY_AD -> WeeklyAdShoppingListItemCursorReader().readFromCursor(cursor)
        }

        // Column 0 is read by position, so the query must select the item's id column first.
        item.id = cursor.getInt(0)
        item.listId = CursorHelper.getLong(cursor, "listId")
        // Quantity is read again here, overwriting whatever the type-specific reader set,
        // including the placeholder's.
        item.quantity = CursorHelper.getInt(cursor, "quantity")
        item.specialInstructions = CursorHelper.getString(cursor, "specialInstructions")
        item.itemReferenceId = CursorHelper.getString(cursor, "itemReferenceId")
        item.isChecked = CursorHelper.getBoolean(cursor, "checkedStatus")
        item.syncAction = ShoppingListItemSyncAction.fromInt(CursorHelper.getInt(cursor, "syncAction"))
        item.listItemId = CursorHelper.getString(cursor, "listItemId")

        // Erased cast: a mismatched item type surfaces as ClassCastException where the caller uses
        // it, not here.
        return item as T
    }
}
