/*
 * Builds an UnresolvedCartItem from the cursor's current row. The inherited
 * EnrichedProductCursorReader fills in the product part, then the special instruction and quantity
 * columns of the unresolved cart item table are read from that same row.
 */
package com.taltelin.mobile.cart.sql

import android.database.Cursor
import com.taltelin.mobile.cart.domain.UnresolvedCartItem
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.sql.EnrichedProductCursorReader
import com.taltelin.mobile.provider.util.CursorHelper

class UnresolvedCartItemCursorReader : EnrichedProductCursorReader() {
    companion object {
        /**
         * Shared instance; this class declares no fields of its own.
         */
        @JvmStatic
        val instance: UnresolvedCartItemCursorReader = UnresolvedCartItemCursorReader()
    }

    override fun readFromCursor(cursor: Cursor): UnresolvedCartItem {
        // The cursor must already sit on a row, because both the parent and this method read
        // columns from it.
        val product: EnrichedProduct = super.readFromCursor(cursor)
        val specialInstruction: String? = CursorHelper.getString(
                cursor, UnresolvedCartItemSQLSchema.COLUMN_UNRESOLVED_CART_ITEM_SPECIAL_INSTRUCTION
        )
        val quantity: Int = CursorHelper.getInt(cursor, UnresolvedCartItemSQLSchema.COLUMN_UNRESOLVED_CART_ITEM_QTY)

        return UnresolvedCartItem(product, quantity, specialInstruction)
    }
}
