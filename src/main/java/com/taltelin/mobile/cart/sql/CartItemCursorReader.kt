/*
 * Builds a CartItem from the cursor's current row. The enriched product reader maps the shared
 * product columns, and the cart-only columns are then copied onto the result: quantity, sync
 * action, substitution settings, eTag, server item id and created date.
 */
package com.taltelin.mobile.cart.sql

import android.database.Cursor
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.sql.EnrichedProductCursorReader
import com.taltelin.mobile.provider.util.CursorHelper

/**
 * Translates a row in the CartItemSQLSchema.TABLE into a CartItem object.
 */
class CartItemCursorReader : EnrichedProductCursorReader() {
    override fun readFromCursor(cursor: Cursor): CartItem {
        // Fulfillment is read before the item is built because the CartItem constructor takes it
        // together with the base product.
        val fulfillment = CursorHelper.getString(
            cursor,
            CartItemSQLSchema.COLUMN_CART_ITEM_FULFILLMENT
        )

        // The base reader and the cart columns both read the same current row, so the cursor must
        // already be positioned before this call.
        val cartItem = CartItem(super.readFromCursor(cursor), fulfillment)
        cartItem.syncAction = CursorHelper.getInt(cursor, CartItemSQLSchema.COLUMN_ITEM_SYNC_ACTION)
        cartItem.isAllowSubstitutes = CursorHelper.getBoolean(cursor, CartItemSQLSchema.COLUMN_CART_ITEM_ALLOW_SUBSTITUTION)
        cartItem.specialInstructions = CursorHelper.getString(cursor, CartItemSQLSchema.COLUMN_CART_ITEM_SPECIAL_INSTRUCTION)
        cartItem.preferredSub = CursorHelper.getString(cursor, CartItemSQLSchema.COLUMN_CART_ITEM_PREFERRED_SUB)
        cartItem.eTag = CursorHelper.getString(cursor, CartItemSQLSchema.COLUMN_CART_ITEM_ETAG)
        cartItem.itemId = CursorHelper.getString(cursor, CartItemSQLSchema.COLUMN_CART_ITEM_ID)
        cartItem.createdDate = CursorHelper.getString(cursor, CartItemSQLSchema.COLUMN_CART_ITEM_CREATED_DATE)
        cartItem.cartQuantity = CursorHelper.getInt(cursor, CartItemSQLSchema.COLUMN_CART_ITEM_QTY)
        return cartItem
    }

    companion object {
        /**
         * A single shared reader, exposed as a static field to Java callers.
         */
        @JvmStatic
        val instance = CartItemCursorReader()
    }
}
