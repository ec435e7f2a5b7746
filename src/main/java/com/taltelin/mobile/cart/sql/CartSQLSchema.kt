/*
 * Defines the cart table, which the unique constraint limits to one row per basket type. It also
 * holds the table's creation and drop SQL, a content URI builder keyed by basket type, and a
 * converter from a Cart service response to the column values stored for a cart row.
 * registerDelegates routes the cart content root to CartDelegate, and rows in CartItemSQLSchema
 * point back here through cartId.
 */
package com.taltelin.mobile.cart.sql

import android.content.ContentValues
import android.net.Uri
import androidx.annotation.NonNull
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartSyncResponse
import com.taltelin.mobile.cart.provider.CartDelegate
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema

/**
 * The CartSQLSchema is the database schema for the Cart's database table.
 */
class CartSQLSchema : SQLSchema() {
    /**
     * Requests under the cart content root are handed to CartDelegate.
     */
    override fun registerDelegates() {
        addDelegate(
            CartSQLSchema.CONTENT_ROOT_CART,
            CartDelegate()
        )
    }

    override fun getCreateSQL(): String {
        return CREATE_CART_TABLE
    }

    override fun getDropSQL(): String {
        return DROP_CART_TABLE
    }

    override fun getLastUpdate(): Int {
        return 2017110101
    }

    companion object {
        /* Table */
        const val TABLE = "cart"
        /**
         * Each column
         */
        const val COLUMN_CART_PROFILE_ID = "profileId"
        const val COLUMN_CART_ID = "cartId"
        const val COLUMN_CART_NAME = "cartName"
        // Cart type column should have a UNIQUE constraint as no two carts can be of the same type
        const val COLUMN_CART_TYPE = "cartType"
        const val COLUMN_CART_ETAG = "cartETag"
        const val COLUMN_CART_SYNC_TIME_STAMP = "cartSyncStamp"

        /**
         * Content providers
         */
        const val CONTENT_ROOT_CART = "cart"

        /**
         * Table creation
         */
        private const val CREATE_CART_CONSTRAINT = ("constraint uc_cartType Unique("
                + COLUMN_CART_TYPE + ")")
        /**
         * The uc_cartType constraint enforces the rule stated above cartType, so a second row with
         * the same type fails to insert. profileId, cartId, cartType and cartETag must not be
         * null, and cartSyncStamp is 0 when no value is supplied.
         */
        const val CREATE_CART_TABLE = "CREATE TABLE " + TABLE + " ("+
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                COLUMN_CART_PROFILE_ID + " text not null" + ", " +
                COLUMN_CART_ID + " integer not null" + ", " +
                COLUMN_CART_NAME + " text" + ", " +
                COLUMN_CART_TYPE + " text not null" + ", " +
                COLUMN_CART_ETAG + " text not null" + "," +
                COLUMN_CART_SYNC_TIME_STAMP + " long default" + " 0," +
                CREATE_CART_CONSTRAINT +
                ");"
        const val DROP_CART_TABLE = "DROP TABLE IF EXISTS " + TABLE


        /* Query parameters */
        const val QUERY_CART_TYPE = "type"

        /* Sync parameters */
        const val SYNC_DURATION = 90000

        @JvmStatic
        @NonNull
        fun buildBasketUriByType(type: BasketType): Uri {
            // For a basket type whose value is v, this gives the cart content root URI with the
            // query type=v.
            return ApplicationContentProvider.buildUri(CONTENT_ROOT_CART)
                .buildUpon()
                .appendQueryParameter(QUERY_CART_TYPE, type.value)
                .build()
        }

        @JvmStatic
        @NonNull
        fun convertToContentValue(cartSyncResponse: CartSyncResponse): ContentValues {
            // The values carry no cartType, and the table requires that column to be non-null, so
            // a caller inserting a new row must add it before the insert.
            val values = ContentValues()
            values.put(COLUMN_CART_PROFILE_ID, cartSyncResponse.profileId)
            values.put(COLUMN_CART_ID, cartSyncResponse.basketId)
            values.put(COLUMN_CART_NAME, cartSyncResponse.name)
            values.put(COLUMN_CART_ETAG, cartSyncResponse.eTag)
            // The stamp is the device's wall clock in milliseconds at conversion time, not a time
            // taken from the server response.
            values.put(COLUMN_CART_SYNC_TIME_STAMP, System.currentTimeMillis())
            return values
        }
    }
}
