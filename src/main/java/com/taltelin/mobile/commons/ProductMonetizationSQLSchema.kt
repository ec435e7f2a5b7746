/*
 * Describes the product monetization table: its create and drop statements, its column names and
 * the content path. registerDelegates ties that path to a ProductMonetizationDelegate, which
 * performs the actual reads and writes. buildUriForProductMonetization builds the uri for that
 * path, and convertToContentValues turns one product's monetization details into a row.
 */
package com.taltelin.mobile.commons

import android.content.ContentValues
import android.net.Uri
import com.taltelin.mobile.commons.domains.MonetizationDetails
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema

/**
 * The SQL schema for the product monetization table.
 */
class ProductMonetizationSQLSchema : SQLSchema() {

    override fun getCreateSQL(): String {
        return CREATE_PRODUCT_MONETIZATION_TABLE
    }

    override fun getDropSQL(): String {
        return DROP_PRODUCT_MONETIZATION_TABLE
    }

    override fun getLastUpdate(): Int {
        return 2018121701
    }

    override fun registerDelegates() {
        addDelegate(CONTENT_PATH_PRODUCT_MONETIZATION, ProductMonetizationDelegate())
    }

    companion object {
        const val TABLE = "productMonetization"
        const val COLUMN_PRODUCT_UPC = "productUPC"
        const val COLUMN_MONETIZATION_PAYLOAD = "monetizationPayload"
        const val COLUMN_FEATURE = "feature"
        const val COLUMN_IMPRESSION_ID = "impressionId"

        private const val DROP_PRODUCT_MONETIZATION_TABLE = "DROP TABLE IF EXISTS $TABLE"

        val CONTENT_PATH_PRODUCT_MONETIZATION: String = ApplicationContentProvider.buildPath(TABLE, "")

        /**
         * SQLite generates _id itself. The other four columns are declared not null, so an insert
         * that leaves any of them out is rejected.
         */
        private val CREATE_PRODUCT_MONETIZATION_TABLE =
            "CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$COLUMN_PRODUCT_UPC text not null," +
                "$COLUMN_MONETIZATION_PAYLOAD text not null," +
                "$COLUMN_FEATURE text not null," +
                "$COLUMN_IMPRESSION_ID text not null);"

        fun buildUriForProductMonetization(): Uri {
            return ApplicationContentProvider.buildUri(CONTENT_PATH_PRODUCT_MONETIZATION)
        }

        /**
         * Fills all four not-null columns. A row built here meets the create statement's
         * constraints as long as upc, feature and both details values are non-null.
         */
        fun convertToContentValues(upc: String, details: MonetizationDetails, feature: String): ContentValues {
            val values = ContentValues()
            values.put(COLUMN_PRODUCT_UPC, upc)
            values.put(COLUMN_MONETIZATION_PAYLOAD, details.monetizationPayload)
            values.put(COLUMN_IMPRESSION_ID, details.impressionId)
            values.put(COLUMN_FEATURE, feature)
            return values
        }
    }
}
