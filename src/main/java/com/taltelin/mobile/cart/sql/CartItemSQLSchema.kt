/*
 * Defines the cartitem table: its column names, its creation and drop SQL, the sync action codes
 * stored for each row, the query parameters and sort keys used with its content URI, and helpers
 * that build those URIs. registerDelegates binds the cartitem content root to CartItemDelegate.
 * The SQL ties each item row to a cart row through cartId.
 */
package com.taltelin.mobile.cart.sql

import android.net.Uri
import androidx.annotation.NonNull
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.provider.CartItemDelegate
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema

/**
 * The CartItemSQLSchema is the database schema for the CartItem's database table.
 */
class CartItemSQLSchema : SQLSchema() {
    /**
     * Requests under the cartitem content root are handed to CartItemDelegate.
     */
    override fun registerDelegates() {
        addDelegate(
            CartItemSQLSchema.CONTENT_ROOT_CART_ITEMS,
            CartItemDelegate()
        )
    }

    override fun getCreateSQL(): String {
        return CREATE_CART_ITEM_TABLE
    }

    override fun getDropSQL(): String {
        return DROP_CART_ITEM_TABLE
    }

    override fun getLastUpdate(): Int {
        return 2020082001
    }

    companion object {

        const val TABLE = "cartitem"
        /**
         * Each column
         */
        const val COLUMN_CART_ITEM_QTY = "quantity"
        const val COLUMN_CART_ITEM_UPC = "upcNumber"
        /*
        Whether or not the CartItem can be substituted when checked out.
         */
        const val COLUMN_CART_ITEM_ALLOW_SUBSTITUTION = "allowSubstitution"
        const val COLUMN_CART_ITEM_ETAG = "eTag"
        const val COLUMN_CART_ID = "cartId"
        const val COLUMN_CART_ITEM_PREFERRED_SUB = "preferredSub"
        const val COLUMN_CART_ITEM_SPECIAL_INSTRUCTION = "specialInstruction"
        /**
         * This column name is also written out literally in CREATE_CART_ITEM_CONSTRAINTS, so a
         * rename must change both places.
         */
        const val COLUMN_CART_ITEM_FULFILLMENT = "itemFulfillument"
        const val COLUMN_CART_ITEM_ID = "itemId" //the cart item identifier given to us by the Cart Service
        /* A string representation of the created date of the CartItem, according to the server */
        const val COLUMN_CART_ITEM_CREATED_DATE = "createdDate"
        // Local column used to track what CUD action the server should perform with a Cart Item
        const val COLUMN_ITEM_SYNC_ACTION = "itemSyncStatus"

        /**
         * Content providers
         */
        const val CONTENT_ROOT_CART_ITEMS = "cartitem"

        /**
         * Table creation
         */
        private const val CREATE_CART_ITEM_CONSTRAINTS = ("constraint uc_cartItemID_cartID "
                + "Unique(" + COLUMN_CART_ID + "," + COLUMN_CART_ITEM_UPC
                + ", itemFulfillument)")
        /**
         * The foreign key names cartId on both sides with this class's constant, which matches
         * CartSQLSchema.COLUMN_CART_ID only because both strings are "cartId".
         */
        private const val CREATE_CART_ITEM_FOREIGN_KEY = ("foreign key (" + COLUMN_CART_ID + ") " +
                "references " + CartSQLSchema.TABLE + "( " + COLUMN_CART_ID + " )")
        /**
         * The unique constraint allows at most one row per cart, UPC and fulfillment. The same UPC
         * can therefore appear twice in one cart with two different fulfillment values, but a
         * second insert with all three equal fails. New rows start with allowSubstitution 0 and
         * itemSyncStatus 0, which is SYNC_ITEM_ACTION_UP_TO_DATE.
         */
        const val CREATE_CART_ITEM_TABLE = "CREATE TABLE " + TABLE + " ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                COLUMN_CART_ID + " text not null, " +
                COLUMN_CART_ITEM_UPC + " text not null, " +
                COLUMN_CART_ITEM_QTY + " integer not null, " +
                COLUMN_CART_ITEM_ALLOW_SUBSTITUTION + " boolean not null default 0," +
                COLUMN_CART_ITEM_SPECIAL_INSTRUCTION + " text ," +
                COLUMN_CART_ITEM_PREFERRED_SUB + " text ," +
                COLUMN_ITEM_SYNC_ACTION + " integer not null default 0, " +
                COLUMN_CART_ITEM_ID + " text, " +
                COLUMN_CART_ITEM_FULFILLMENT + " text not null, " +
                COLUMN_CART_ITEM_ETAG + " text, " +
                COLUMN_CART_ITEM_CREATED_DATE + " text default " + "\"\"" + ", " +
                CREATE_CART_ITEM_CONSTRAINTS + ", " +
                CREATE_CART_ITEM_FOREIGN_KEY + ");"
        /**
         * IF EXISTS keeps the drop from failing when the table has not been created yet.
         */
        const val DROP_CART_ITEM_TABLE = "DROP TABLE IF EXISTS " + TABLE


        /**
         * Sync Item states.
         */
        const val SYNC_ITEM_ACTION_UP_TO_DATE = 0
        /**
         * These codes are written to itemSyncStatus and read back into CartItem.syncAction by
         * CartItemCursorReader.
         */
        const val SYNC_ITEM_ACTION_UPDATE = 1
        const val SYNC_ITEM_ACTION_ADD = 2
        const val SYNC_ITEM_ACTION_DELETE = 3

        /* Query parameters */
        const val QUERY_CART_NO_UI_PARAM = "no_ui"
        const val QUERY_CART_TYPE = "type"
        /**
         * The store and division keys are private, so they reach a URI only through
         * buildBasketItemsUriForUIByType.
         */
        private const val QUERY_CART_STORE_PARAM = "store"
        private const val QUERY_CART_DIVISION_PARAM = "division"

        // Sort options
        const val QUERY_SORT_AISLE_DESC = "aisleSortDesc"
        const val QUERY_SORT_AISLE = "aisleSort"
        const val QUERY_SORT_CATEGORY_DESC = "categorySortDesc"
        const val QUERY_SORT_CATEGORY = "categorySort"
        const val QUERY_SORT_FULFILLMENT_DESC = "fulfillmentSortDesc"
        const val QUERY_SORT_FULFILLMENT = "fulfillmentSort"
        const val QUERY_SORT_CREATED_DATE = "createdDate"
        const val QUERY_SORT_CREATED_DATE_NO_UI = "createdDateNoUI"

        /**
         * Selection for fetching a CartItem by UPC and fulfillment.
         */
        const val CART_ITEM_FETCH_BY_FULFILLMENT_PROJECTION = (COLUMN_CART_ITEM_UPC + " = ? AND "
                + COLUMN_CART_ITEM_FULFILLMENT + " = ?")

        /**
         * Builds the cartitem URI with the query no_ui=true followed by type set to type.value,
         * with no store or division attached.
         */
        @JvmStatic
        @NonNull
        fun buildBasketItemsUriByType(type: BasketType): Uri {
            return ApplicationContentProvider.buildUri(CONTENT_ROOT_CART_ITEMS)
                .buildUpon()
                .appendQueryParameter(QUERY_CART_NO_UI_PARAM, "true")
                .appendQueryParameter(QUERY_CART_TYPE, type.value)
                .build()
        }
        /**
         * The UI variant leaves out no_ui and appends type, store and division in that order. For
         * example, type value v, store s and division d give the query type=v&store=s&division=d.
         */
        @JvmStatic
        @NonNull
        fun buildBasketItemsUriForUIByType(
            type: BasketType,
            divisionNumber: String,
            storeNumber: String
        ): Uri {
            return ApplicationContentProvider
                .buildUri(CONTENT_ROOT_CART_ITEMS)
                .buildUpon()
                .appendQueryParameter(QUERY_CART_TYPE, type.value)
                .appendQueryParameter(QUERY_CART_STORE_PARAM, storeNumber)
                .appendQueryParameter(QUERY_CART_DIVISION_PARAM, divisionNumber)
                .build()
        }
    }
}
