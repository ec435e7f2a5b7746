/*
 * Defines a SQLite cache table that keeps one JSON text per product upc, along with the content
 * provider path that reaches it. Callers build a Uri with buildUriForProductFamilyTree and row
 * values with convertToContentValues. registerDelegates attaches ProductFamilyTreeUriDelegate to
 * the same path constant, and getCreateSQL and getDropSQL hand the table statements to the
 * SQLSchema base.
 */
package com.taltelin.mobile.commons.sql

import android.content.ContentValues
import android.net.Uri
import com.taltelin.mobile.commons.domains.FamilyTree
import com.taltelin.mobile.commons.provider.ProductFamilyTreeUriDelegate
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema
import org.json.JSONObject

/**
 * Schema for product family tree table
 */
class ProductFamilyTreeSQLSchema : SQLSchema() {
    companion object {
        const val TABLE_NAME = "productFamilyTreeCache"
        const val COLUMN_PRODUCT_UPC = "upc"
        const val COLUMN_PRODUCT_FAMILY_TREES = "familyTrees"
        private const val CONTENT_ROOT_PRODUCT_FAMILY_TREE = "productFamilyTree"
        private val CONTENT_PATH_PRODUCT_FAMILY_TREE =
            ApplicationContentProvider.buildPath(CONTENT_ROOT_PRODUCT_FAMILY_TREE, "")

        /**
         * Only upc is required and familyTrees may be null. Nothing in the statement makes upc
         * unique, so the table itself allows several rows for one upc.
         */
        private const val CREATE_PRODUCT_FAMILY_TREE_TABLE = "CREATE TABLE $TABLE_NAME " +
            "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$COLUMN_PRODUCT_FAMILY_TREES text, " +
            "$COLUMN_PRODUCT_UPC text not null); "

        private const val DROP_PRODUCT_FAMILY_TREE_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"

        /**
         * build Uri for product family tree
         */
        fun buildUriForProductFamilyTree(): Uri {
            return ApplicationContentProvider.buildUri(CONTENT_PATH_PRODUCT_FAMILY_TREE)
        }

        /**
         * Convert product upc and family trees to content values
         */
        fun convertToContentValues(upc: String?, familyTrees: FamilyTree?): ContentValues {
            // The upc column is declared not null, so a null upc yields values that the table's
            // constraint rejects on insert.
            val contentValues = ContentValues()
            contentValues.put(COLUMN_PRODUCT_UPC, upc)
            contentValues.put(COLUMN_PRODUCT_FAMILY_TREES, getFamilyTreesJsonString(familyTrees))
            return contentValues
        }

        /**
         * Wraps the tree under a key equal to the column name, giving {"familyTrees": {...}}. A
         * null tree still yields the empty object string {}, so rows built by
         * convertToContentValues never hold SQL null here.
         */
        private fun getFamilyTreesJsonString(familyTrees: FamilyTree?): String {
            val familyTreesJSON = JSONObject()
            if (familyTrees != null) {
                familyTreesJSON.put(COLUMN_PRODUCT_FAMILY_TREES, familyTrees.toJsonObject())
            }
            return familyTreesJSON.toString()
        }
    }

    override fun registerDelegates() {
        addDelegate(CONTENT_PATH_PRODUCT_FAMILY_TREE, ProductFamilyTreeUriDelegate())
    }

    override fun getCreateSQL(): String {
        return CREATE_PRODUCT_FAMILY_TREE_TABLE
    }

    override fun getDropSQL(): String {
        return DROP_PRODUCT_FAMILY_TREE_TABLE
    }

    override fun getLastUpdate(): Int {
        return 2020122301
    }
}
