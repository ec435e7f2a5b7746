package com.taltelin.mobile.itemcache.sql

import android.database.Cursor
import com.taltelin.mobile.commons.sql.EnrichedProductCursorReader
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.CursorReader

/**
 * Reads an [Item] from a row of the item cache's "Ui" query: the product's details as the
 * product cursor reader takes them, plus the cache row's id, source and division.
 */
class ItemCursorReader private constructor() : CursorReader<Item> {

    private val enrichedProductCursorReader = EnrichedProductCursorReader()

    override fun readFromCursor(cursor: Cursor): Item {
        val item = Item(enrichedProductCursorReader.readFromCursor(cursor))
        // The joined query names the cache row's id apart from the catalog's _id; a plain
        // table query has only the cache's own _id.
        item.id = if (cursor.getColumnIndex(ItemCacheSQLSchema.COLUMN_ITEM_ID_ALIAS) != NO_COLUMN) {
            CursorHelper.getLong(cursor, ItemCacheSQLSchema.COLUMN_ITEM_ID_ALIAS)
        } else {
            CursorHelper.getLong(cursor, ItemCacheSQLSchema.COLUMN_ID)
        }
        item.source = CursorHelper.getString(cursor, ItemCacheSQLSchema.COLUMN_SOURCE)
        item.divisionNumber = CursorHelper.getString(cursor, ItemCacheSQLSchema.COLUMN_DIVISION)
        if (item.upc.isNullOrEmpty()) {
            item.upc = CursorHelper.getString(cursor, ItemCacheSQLSchema.COLUMN_UPC)
        }
        return item
    }

    companion object {
        private const val NO_COLUMN = -1

        private val INSTANCE = ItemCursorReader()

        /** The reader holds no state of its own, so one instance serves every caller. */
        @JvmStatic
        fun getInstance(): ItemCursorReader = INSTANCE
    }
}
