/*
 * Defines the local SQLite table for unresolved cart items and builds the content URIs used to
 * query it. The schema class gives its SQLSchema base the create and drop statements and an update
 * stamp, and registers UnresolvedCartItemDelegate under the table name. The companion holds the
 * column names that UnresolvedCartItemCursorReader also reads. It also builds query URIs on the
 * provider's content root, either filtered by store and division or flagged with no_ui.
 */
package com.taltelin.mobile.cart.sql

import android.net.Uri
import android.provider.BaseColumns
import com.taltelin.mobile.cart.provider.UnresolvedCartItemDelegate
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema

class UnresolvedCartItemSQLSchema : SQLSchema() {
    /** {@inheritDoc}  */
    override fun registerDelegates() {
        // The delegate is keyed by TABLE, which holds the same string as
        // CONTENT_ROOT_UNRESOLVED_CART_ITEMS.
        addDelegate(TABLE, UnresolvedCartItemDelegate())
    }

    /** {@inheritDoc}  */
    override fun getCreateSQL(): String {
        return CREATE_UNRESOLVED_CART_ITEM_TABLE
    }

    /** {@inheritDoc}  */
    override fun getDropSQL(): String {
        return DROP_CART_UNRESOLVED_ITEM_TABLE
    }

    /** {@inheritDoc} */
    override fun getLastUpdate(): Int {
        return 2020042701
    }

    companion object {
        const val CONTENT_ROOT_UNRESOLVED_CART_ITEMS = "unresolvedcartitem"
        private const val QUERY_UNRESOLVED_CART_STORE_PARAM = "store"
        const val QUERY_UNRESOLVED_CART_NO_UI_PARAM = "no_ui"
        private const val QUERY_UNRESOLVED_CART_DIVISION_PARAM = "division"
        const val COLUMN_UNRESOLVED_CART_ITEM_UPC = "upcNumber"
        const val COLUMN_UNRESOLVED_CART_ITEM_QTY = "quantity"
        const val COLUMN_UNRESOLVED_CART_ITEM_SPECIAL_INSTRUCTION = "specialInstruction"
        const val TABLE = "unresolvedcartitem"
        /**
         * Each row gets an autoincrement _ID key. UPC and quantity are required, but the special
         * instruction column allows null, which is why the reader takes it as a String?.
         */
        const val CREATE_UNRESOLVED_CART_ITEM_TABLE =
                "CREATE TABLE " + TABLE + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        COLUMN_UNRESOLVED_CART_ITEM_UPC + " text not null, " +
                        COLUMN_UNRESOLVED_CART_ITEM_QTY + " integer not null, " +
                        COLUMN_UNRESOLVED_CART_ITEM_SPECIAL_INSTRUCTION +
                        " text);"
        const val DROP_CART_UNRESOLVED_ITEM_TABLE = "DROP TABLE IF EXISTS $TABLE"
        /**
         * This is a selection clause with one placeholder, not a column list: pass the UPC as the
         * single selection argument to match rows with that UPC.
         */
        const val UNRESOLVED_CART_ITEM_PROJECTION =
                COLUMN_UNRESOLVED_CART_ITEM_UPC + " = ?"

        /**
         * Returns an URI to query all unresolved cart items
         *
         * @return Uri
         */
        @JvmStatic
        fun buildUnresolvedItemsUriWithUi(divisionNumber: String, storeNumber: String): Uri {
            // Adds the store and then the division as query parameters, with no no_ui flag. For
            // example, division "12" and store "345" give the content root URI with
            // ?store=345&division=12 appended.
            return ApplicationContentProvider.buildUri(CONTENT_ROOT_UNRESOLVED_CART_ITEMS)
                .buildUpon()
                .appendQueryParameter(QUERY_UNRESOLVED_CART_STORE_PARAM, storeNumber)
                .appendQueryParameter(QUERY_UNRESOLVED_CART_DIVISION_PARAM, divisionNumber)
                .build()
        }

        /**
         * Returns an URI to query all unresolved cart items
         *
         * @return Uri
         */
        @JvmStatic
        fun buildUnresolvedItemsUriWithoutUi(): Uri {
            // Carries only no_ui=true, with no store or division parameter.
            // QUERY_UNRESOLVED_CART_NO_UI_PARAM is public, so code outside this class can look up
            // this flag on a URI.
            return ApplicationContentProvider.buildUri(CONTENT_ROOT_UNRESOLVED_CART_ITEMS)
                .buildUpon()
                .appendQueryParameter(QUERY_UNRESOLVED_CART_NO_UI_PARAM, "true")
                .build()
        }
    }
}
