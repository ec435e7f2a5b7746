/*
 * Defines the SQLite table that caches which fulfillment options a product has in a given division
 * and store. It registers a generic cache delegate for the table's content URI and turns an
 * EnrichedProduct into rows for it. Rows are keyed by UPC, fulfillment, division and store
 * together, so writing the same option again replaces the old row instead of adding one.
 */
package com.taltelin.mobile.commons.sql

import android.content.ContentValues
import android.net.Uri
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.provider.CacheTableUriDelegate
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema

/**
 * Schema of the product fulfillment cache: the ways (e.g. "CURBSIDE") a product can be had in
 * one store, one row each.
 */
class ProductFulfillmentSQLSchema : SQLSchema() {

    companion object {
        const val TABLE: String = "productFulfillment"
        const val COLUMN_UPC: String = "upc"
        const val COLUMN_FULFILLMENT: String = "fulfillment"
        const val COLUMN_DIVISION: String = "division"
        const val COLUMN_STORE: String = "store"

        private const val CONTENT_ROOT_PRODUCT_FULFILLMENT: String = "productFulfillment"
        private val CONTENT_PATH_PRODUCT_FULFILLMENT =
            ApplicationContentProvider.buildPath(CONTENT_ROOT_PRODUCT_FULFILLMENT, "")

        /**
         * With ON CONFLICT REPLACE, re-inserting an option for the same store overwrites it. One
         * UPC can still hold several options, and the same option in other stores, one row each.
         */
        private const val CREATE_PRODUCT_FULFILLMENT_TABLE: String =
            "CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COLUMN_UPC text not null, " +
                "$COLUMN_FULFILLMENT text not null, " +
                "$COLUMN_DIVISION text not null, " +
                "$COLUMN_STORE text not null, " +
                "constraint ucfulfillment Unique($COLUMN_UPC, $COLUMN_FULFILLMENT, $COLUMN_DIVISION, " +
                "$COLUMN_STORE) ON CONFLICT REPLACE)"

        private const val DROP_PRODUCT_FULFILLMENT_TABLE: String = "DROP TABLE IF EXISTS $TABLE"

        @JvmStatic
        fun buildUriForProductFulfillment(): Uri =
            ApplicationContentProvider.buildUri(CONTENT_PATH_PRODUCT_FULFILLMENT)

        /**
         * One row per fulfillment option of [product] in [division]'s [store]; null when it has
         * none.
         */
        @JvmStatic
        fun convertToContentValues(product: EnrichedProduct, division: String, store: String): Array<ContentValues>? {
            // Null and empty option lists both give null, leaving the caller nothing to insert.
            val options = product.fulfillmentOptions
            if (options.isNullOrEmpty()) return null
            // distinct() drops repeated options; for example, CURBSIDE, CURBSIDE, DELIVERY gives
            // two rows, not three rows of which one replaces another.
            return options.distinct().map { fulfillment ->
                ContentValues().apply {
                    put(COLUMN_UPC, product.upc)
                    put(COLUMN_FULFILLMENT, fulfillment)
                    put(COLUMN_DIVISION, division)
                    put(COLUMN_STORE, store)
                }
            }.toTypedArray()
        }
    }

    /**
     * Only the plain table URI is registered, and it is served by the generic
     * CacheTableUriDelegate for this table.
     */
    override fun registerDelegates() {
        addDelegate(CONTENT_PATH_PRODUCT_FULFILLMENT, CacheTableUriDelegate(TABLE))
    }

    override fun getCreateSQL(): String = CREATE_PRODUCT_FULFILLMENT_TABLE

    override fun getDropSQL(): String = DROP_PRODUCT_FULFILLMENT_TABLE

    override fun getLastUpdate(): Int = 2020101801
}
