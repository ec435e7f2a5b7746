/*
 * Turns the current cursor row into a ProductShoppingListItem by reading the product columns with
 * an EnrichedProductCursorReader. Because it overrides readFromCursor, the list-level fields are
 * filled in afterwards by ShoppingListItemCursorReader, which calls this reader.
 */
package com.taltelin.mobile.shoppinglist.data.local.sql

import android.database.Cursor

import com.taltelin.mobile.commons.sql.EnrichedProductCursorReader
import com.taltelin.mobile.shoppinglist.domain.ProductShoppingListItem

/**
 *
 * Cursor reader implementation for [ShoppingListItem]s that maps directly to product
 * entries in the [ProductDivStoreSQLSchema].
 *
 */
class ProductShoppingListItemCursorReader : ShoppingListItemCursorReader<ProductShoppingListItem>() {
    private val enrichedProductCursorReader = EnrichedProductCursorReader()

    override fun readFromCursor(cursor: Cursor): ProductShoppingListItem {
        val product = enrichedProductCursorReader.readFromCursor(cursor)
        return ProductShoppingListItem(
                product
        )
    }
}
