/*
 * Maps provider query, insert and delete for the product taxonomy cache table onto direct
 * SQLiteDatabase calls against the name from insertTable. Inserts go through replace, so a row
 * with a duplicate key replaces the earlier one. When db is null, query yields null, insert echoes
 * the uri and delete reports 0.
 */
package com.taltelin.mobile.commons.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

import com.taltelin.mobile.commons.sql.ProductTaxonomySQLSchema
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate

/**
 * DatabaseDelegate for the product taxonomy cache table.
 */
class ProductTaxonomyUriDelegate : BulkContentProviderUriDatabaseDelegate() {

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
        // Only projection, selection, selectionArgs and sortOrder shape the result; no grouping is
        // applied.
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
        // replace returns a row id that is ignored here, and the method returns the uri it
        // received.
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
        // Passing a null where wipes the whole table. A null db short-circuits to 0.
        val rowsDeleted = db?.delete(insertTable(), where, whereArgs) ?: 0

        return rowsDeleted
    }

    override fun insertTable(): String {
        return ProductTaxonomySQLSchema.TABLE
    }

    companion object {
        /**
         * Selection template with a single placeholder, so callers supply one selectionArgs value,
         * the upc.
         */
        const val QUERY_STATEMENT: String = "upc=? "
    }
}
