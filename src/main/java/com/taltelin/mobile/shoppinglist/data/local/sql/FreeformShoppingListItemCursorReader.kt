package com.taltelin.mobile.shoppinglist.data.local.sql

import android.database.Cursor
import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.shoppinglist.domain.FreeformShoppingListItem

/**
 *
 * Cursor reader implementation for free-text [FreeformShoppingListItem]s: the text is the item's
 * name in the freeform item table, which the list item references by that same name.
 *
 */
class FreeformShoppingListItemCursorReader : ShoppingListItemCursorReader<FreeformShoppingListItem>() {

    /**
     * Overrides the type dispatch, so the superclass can call this without recursing; shared item
     * fields are filled in by the caller.
     */
    override fun readFromCursor(cursor: Cursor): FreeformShoppingListItem {
        val name = if (cursor.getColumnIndex(FreeformListItemSQLSchema.NAME) != NO_COLUMN) {
            CursorHelper.getString(cursor, FreeformListItemSQLSchema.NAME)
        } else {
            null
        }
        val itemText = name ?: CursorHelper.getString(cursor, ShoppingListItemSQLSchema.ITEM_REFERENCE_ID).orEmpty()
        return FreeformShoppingListItem(
            itemText = itemText,
            quantity = CursorHelper.getInt(cursor, ShoppingListItemSQLSchema.QUANTITY)
        )
    }

    private companion object {
        const val NO_COLUMN = -1
    }
}
