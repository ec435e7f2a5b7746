package com.taltelin.mobile.commons.sql

import android.content.ContentValues
import android.net.Uri
import com.taltelin.mobile.commons.domains.ProductLocation
import com.taltelin.mobile.commons.provider.CacheTableUriDelegate
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema

/**
 * Schema of the product location cache: where a product sits in one store (division and store
 * number), one row per location.
 */
class ProductLocationSQLSchema : SQLSchema() {

    companion object {
        const val TABLE: String = "productLocationCache"
        const val COLUMN_UPC: String = "upc"
        const val COLUMN_DIVISION: String = "division"
        const val COLUMN_STORE_NUMBER: String = "storeNumber"
        const val COLUMN_AISLE_NUMBER: String = "aisleNumber"
        const val COLUMN_AISLE_DESCRIPTION: String = "aisleDesc"
        const val COLUMN_SIDE: String = "side"
        const val COLUMN_BAY_IN_AISLE: String = "bayInAisle"
        const val COLUMN_AISLE_SORT_VALUE: String = "aisleSortValue"
        const val COLUMN_RANK: String = "rank"

        private const val CONTENT_ROOT_PRODUCT_LOCATION: String = "productLocation"
        private val CONTENT_PATH_PRODUCT_LOCATION =
            ApplicationContentProvider.buildPath(CONTENT_ROOT_PRODUCT_LOCATION, "")

        /** Aisle numbers are padded to this many digits, so that aisle 2 sorts before aisle 10. */
        private const val AISLE_SORT_DIGITS = 4

        private const val CREATE_PRODUCT_LOCATION_TABLE: String =
            "CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COLUMN_UPC text not null, " +
                "$COLUMN_DIVISION text not null, " +
                "$COLUMN_STORE_NUMBER text not null, " +
                "$COLUMN_AISLE_NUMBER text, " +
                "$COLUMN_AISLE_DESCRIPTION text, " +
                "$COLUMN_SIDE text, " +
                "$COLUMN_BAY_IN_AISLE text, " +
                "$COLUMN_AISLE_SORT_VALUE text, " +
                "$COLUMN_RANK integer not null default 0)"

        private const val DROP_PRODUCT_LOCATION_TABLE: String = "DROP TABLE IF EXISTS $TABLE"

        @JvmStatic
        fun buildUriForProductLocation(): Uri = ApplicationContentProvider.buildUri(CONTENT_PATH_PRODUCT_LOCATION)

        /**
         * The row of [location], the [position]th location of [upc] in [division]'s [store].
         */
        @JvmStatic
        fun convertToContentValues(
            division: String,
            store: String,
            upc: String?,
            location: ProductLocation,
            position: Int
        ): ContentValues = ContentValues().apply {
            put(COLUMN_UPC, upc)
            put(COLUMN_DIVISION, division)
            put(COLUMN_STORE_NUMBER, store)
            put(COLUMN_AISLE_NUMBER, location.aisleNumber)
            put(COLUMN_AISLE_DESCRIPTION, location.aisleDescription)
            put(COLUMN_SIDE, location.side)
            put(COLUMN_BAY_IN_AISLE, location.bayInAisle)
            put(COLUMN_AISLE_SORT_VALUE, aisleSortValue(location.aisleNumber))
            put(COLUMN_RANK, position)
        }

        /**
         * Numeric aisles are zero-padded ("7" gives "0007"), other aisle codes kept as they are;
         * null without an aisle, which sorts after every aisle in the lists that order by it.
         */
        private fun aisleSortValue(aisleNumber: String?): String? {
            val aisle = aisleNumber?.trim()?.takeIf { it.isNotEmpty() } ?: return null
            return if (aisle.all { it.isDigit() }) aisle.padStart(AISLE_SORT_DIGITS, '0') else aisle
        }
    }

    override fun registerDelegates() {
        addDelegate(CONTENT_PATH_PRODUCT_LOCATION, CacheTableUriDelegate(TABLE))
    }

    override fun getCreateSQL(): String = CREATE_PRODUCT_LOCATION_TABLE

    override fun getDropSQL(): String = DROP_PRODUCT_LOCATION_TABLE

    override fun getLastUpdate(): Int = 2020101801
}
