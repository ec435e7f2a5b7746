/*
 * Defines a SQLite cache table that stores one JSON text of product taxonomies per upc, along with
 * the content provider path that reaches it. convertToContentValues builds a row from a upc and a
 * taxonomy list using getTaxonomiesJsonString. registerDelegates attaches
 * ProductTaxonomyUriDelegate to the path that buildUriForProductTaxonomy turns into a Uri, and
 * getCreateSQL and getDropSQL supply the table statements to the SQLSchema base.
 */
package com.taltelin.mobile.commons.sql

import android.content.ContentValues
import android.net.Uri
import com.taltelin.mobile.commons.domains.Taxonomy
import com.taltelin.mobile.commons.provider.ProductTaxonomyUriDelegate
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema
import org.json.JSONArray
import org.json.JSONObject

/**
 * Schema for product taxonomy table
 */
class ProductTaxonomySQLSchema : SQLSchema() {
    companion object {
        const val TABLE: String = "productTaxonomyCache"
        const val COLUMN_PRODUCT_UPC: String = "upc"
        const val COLUMN_PRODUCT_TAXONOMIES: String = "taxonomies"
        private const val CONTENT_ROOT_PRODUCT_TAXONOMY: String = "productTaxonomy"
        private val CONTENT_PATH_PRODUCT_TAXONOMY =
            ApplicationContentProvider.buildPath(CONTENT_ROOT_PRODUCT_TAXONOMY, "")

        /**
         * Only upc is required and no unique constraint is declared, so one upc may appear in
         * several rows.
         */
        private const val CREATE_PRODUCT_TAXONOMY_TABLE: String =
            ("CREATE TABLE " + TABLE + " "
                        + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + COLUMN_PRODUCT_TAXONOMIES + " text, "
                        + COLUMN_PRODUCT_UPC + " text not null); ")

        private const val DROP_PRODUCT_TAXONOMY_TABLE: String =
            "DROP TABLE IF EXISTS $TABLE"

        /**
         * build Uri for product taxonomy
         */
        fun buildUriForProductTaxonomy(): Uri {
            return ApplicationContentProvider.buildUri(CONTENT_PATH_PRODUCT_TAXONOMY)
        }

        /**
         * Convert product upc and taxonomies to content values
         */
        fun convertToContentValues(
            upc: String?, taxonomies: List<Taxonomy>
        ): ContentValues {
            val contentValues = ContentValues()
            // A null upc yields values that the not-null upc column rejects on insert.
            contentValues.put(COLUMN_PRODUCT_UPC, upc)
            contentValues.put(COLUMN_PRODUCT_TAXONOMIES, getTaxonomiesJsonString(taxonomies))
            return contentValues
        }

        /**
         * Wraps the list as {"taxonomies": [...]}, keyed by the column name, with one array entry
         * per taxonomy in list order. An empty list returns null, so the column holds SQL null,
         * unlike the family tree table, which stores {} for a missing tree.
         */
        private fun getTaxonomiesJsonString(
            taxonomies: List<Taxonomy>
        ): String? {
            if (taxonomies.isEmpty()) {
                return null
            }

            val taxonomiesJSON = JSONArray()
            for (taxonomy in taxonomies) {
                taxonomiesJSON.put(taxonomy.toJsonObject())
            }

            val taxonomiesJSONObject = JSONObject()
            taxonomiesJSONObject.put(COLUMN_PRODUCT_TAXONOMIES, taxonomiesJSON)

            return taxonomiesJSONObject.toString()
        }
    }

    override fun registerDelegates() {
        addDelegate(CONTENT_PATH_PRODUCT_TAXONOMY, ProductTaxonomyUriDelegate())
    }

    override fun getCreateSQL(): String {
        return CREATE_PRODUCT_TAXONOMY_TABLE
    }

    override fun getDropSQL(): String {
        return DROP_PRODUCT_TAXONOMY_TABLE
    }

    public override fun getLastUpdate(): Int {
        return 2020101801
    }
}
