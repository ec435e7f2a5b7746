/*
 * Handles provider requests for the product fulfillment detail cache table by passing query,
 * insert and delete straight to the supplied SQLiteDatabase. Each call targets the table named by
 * insertTable. Insert uses replace, so a row with a duplicate key overwrites the old one. Any null
 * db gives a null cursor, an unchanged uri or a count of 0.
 */
package com.taltelin.mobile.commons.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

import com.taltelin.mobile.commons.sql.ProductFulfillmentDetailSQLSchema
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate

/**
 * UriDatabaseDelegate for the product fulfillment detail cache table.
 */
class ProductFulfillmentDetailUriDelegate : BulkContentProviderUriDatabaseDelegate() {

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
        // groupBy and having are null, so the selection and selectionArgs alone decide which rows
        // are returned.
        return db?.query(
            insertTable(),
            projection,
            selection,
            selectionArgs, null, null,
            sortOrder
        )
    }

    override fun insert(
        taltelinContext: TaltelinContext,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        initialValues: ContentValues?
    ): Uri? {
        // The result of replace is discarded and the incoming uri is returned unchanged, so a
        // caller cannot tell from the return value whether the write succeeded.
        db?.replace(insertTable(), null, initialValues)
        return uri
    }

    override fun delete(
        taltelinContext: TaltelinContext,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        where: String?,
        whereArgs: Array<String>?
    ): Int {
        // The elvis fallback turns a null db into 0 rows deleted. A null where removes all rows.
        val rowsDeleted = db?.delete(insertTable(), where, whereArgs) ?: 0

        return rowsDeleted
    }

    override fun insertTable(): String {
        return ProductFulfillmentDetailSQLSchema.TABLE
    }

    companion object {
        /**
         * The three placeholders bind in order, so selectionArgs must be arrayOf(upc, division,
         * store), with exactly three values.
         */
        const val QUERY_STATEMENT: String = "upc=? AND division=? AND store=? "
    }
}
