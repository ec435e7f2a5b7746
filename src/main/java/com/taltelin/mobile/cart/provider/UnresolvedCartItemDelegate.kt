package com.taltelin.mobile.cart.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.taltelin.mobile.cart.sql.UnresolvedCartItemSQLSchema
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate

/**
 * Relays requests from a content provider to query, insert, update, or delete rows of the
 * unresolved cart item table: products that could not be put in the cart.
 *
 * A query uri with no_ui=true reads the plain rows; otherwise the uri carries a store and a
 * division, and the rows are joined with the product data cached for that store.
 */
class UnresolvedCartItemDelegate : BulkContentProviderUriDatabaseDelegate() {
    override fun insertTable() = UnresolvedCartItemSQLSchema.TABLE

    override fun query(
        taltelinContext: TaltelinContext,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        val isNoUi = uri?.getBooleanQueryParameter(UnresolvedCartItemSQLSchema.QUERY_UNRESOLVED_CART_NO_UI_PARAM, false)
            ?: false
        val queryArguments = mutableListOf<String>()
        val sb: StringBuilder
        if (isNoUi) {
            sb = StringBuilder(NO_UI_QUERY)
        } else {
            // The product joins are specific to a store, so without both parameters there is
            // nothing to read.
            val store = uri?.getQueryParameter("store") ?: return null
            val division = uri.getQueryParameter("division") ?: return null
            sb = StringBuilder(UI_QUERY)
            // Order must match the placeholders of UI_QUERY: the fulfillment join, then the
            // fulfillment detail join.
            queryArguments.apply {
                add(division)
                add(store)
                add(division)
                add(store)
            }
        }

        if (!selection.isNullOrBlank()) {
            sb.append(" WHERE ").append(selection)
            selectionArgs?.let { queryArguments.addAll(it) }
        }
        if (!sortOrder.isNullOrBlank()) {
            sb.append(" ORDER BY ").append(sortOrder)
        }
        return db?.rawQuery(sb.toString(), queryArguments.toTypedArray())
    }

    override fun insert(
        taltelinContext: TaltelinContext,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        initialValues: ContentValues?
    ): Uri? {
        // A product is listed once: a new row for the same UPC replaces the earlier one.
        val rowId = db?.insertWithOnConflict(
            UnresolvedCartItemSQLSchema.TABLE, null, initialValues, SQLiteDatabase.CONFLICT_REPLACE
        ) ?: -1L
        return uri?.let { Uri.withAppendedPath(it, rowId.toString()) }
    }

    override fun update(
        taltelinContext: TaltelinContext,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        values: ContentValues?,
        where: String?,
        whereArgs: Array<out String>?
    ): Int = db?.update(UnresolvedCartItemSQLSchema.TABLE, values, where, whereArgs) ?: 0

    override fun delete(
        taltelinContext: TaltelinContext,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        where: String?,
        whereArgs: Array<out String>?
    ): Int = db?.delete(UnresolvedCartItemSQLSchema.TABLE, where, whereArgs) ?: 0

    companion object {
        private const val NO_UI_QUERY = "SELECT * FROM ${UnresolvedCartItemSQLSchema.TABLE}"

        /**
         * One catalog row per UPC (the inner join drops items with no catalog data), and the
         * fulfillments of the store folded into one comma-separated fulfillmentJoin.
         */
        private const val UI_QUERY =
            "SELECT * FROM ${UnresolvedCartItemSQLSchema.TABLE}" +
                " INNER JOIN (SELECT DISTINCT * FROM productCatalogCache GROUP BY productUpc) AS pcc" +
                " ON pcc.productUpc = ${UnresolvedCartItemSQLSchema.TABLE}.upcNumber" +
                " LEFT JOIN (SELECT *, group_concat(productFulfillment.fulfillment) AS fulfillmentJoin" +
                " FROM productFulfillment WHERE productFulfillment.division =? AND productFulfillment.store =?" +
                " GROUP BY upc) AS plf ON plf.upc = ${UnresolvedCartItemSQLSchema.TABLE}.upcNumber" +
                " LEFT JOIN productFulfillmentDetailCache" +
                " ON productFulfillmentDetailCache.upc = ${UnresolvedCartItemSQLSchema.TABLE}.upcNumber" +
                " AND productFulfillmentDetailCache.division =? AND productFulfillmentDetailCache.store =?"
    }
}
