/*
 * Routes content-provider query, insert and delete calls for one cache table to the SQLiteDatabase
 * handed in by the caller. insertTable supplies the table name for all three calls. A null
 * database makes insert return the given uri, delete return 0 and query return null.
 */
package com.taltelin.mobile.commons.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

import com.taltelin.mobile.commons.sql.ProductFamilyTreeSQLSchema
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate

/**
 * UriDatabaseDelegate for the product family tree cache table.
 */
class ProductFamilyTreeUriDelegate : BulkContentProviderUriDatabaseDelegate() {

    override fun insertTable(): String {
        return ProductFamilyTreeSQLSchema.TABLE_NAME
    }

    override fun insert(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        initialValues: ContentValues?
    ): Uri? {
        // The row id returned by replace is not read, so the caller gets back the same uri it
        // passed in whether or not a row was written. Replace swaps out a row that clashes on a
        // unique key instead of rejecting it.
        db?.replace(insertTable(), null, initialValues)
        return uri
    }

    override fun delete(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        where: String?,
        whereArgs: Array<String>?
    ): Int {
        // A null where clause makes SQLiteDatabase delete every row in the table.
        val rowsDeleted = db?.delete(insertTable(), where, whereArgs) ?: 0

        return rowsDeleted
    }

    companion object {
        /**
         * Selection template with one placeholder, so a caller using it must pass exactly one
         * selectionArgs value, the upc.
         */
        const val QUERY_STATEMENT: String = "upc=? "
    }

    override fun query(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // No groupBy or having is passed, so rows come back ungrouped and ordered only by
        // sortOrder.
        return db?.query(
            insertTable(), projection, selection, selectionArgs, null, null,
            sortOrder
        )
    }
}
