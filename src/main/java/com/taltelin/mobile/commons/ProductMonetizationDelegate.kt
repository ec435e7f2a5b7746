/*
 * Sends content-provider queries, inserts and deletes for the product monetization table straight
 * to SQLite. The table is always ProductMonetizationSQLSchema.TABLE, and the uri never changes
 * which table is used.
 */
package com.taltelin.mobile.commons

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate

/**
 * Delegate for access to the product monetization table.
 */
class ProductMonetizationDelegate : BulkContentProviderUriDatabaseDelegate() {

	override fun query(
        taltelinContext: TaltelinContext,
        contentProvider: ContentProvider,
        db: SQLiteDatabase,
		uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
		// The selection and its arguments reach SQLite unchanged. groupBy and having are null, so
		// each matching row comes back ungrouped.
		return db.query(ProductMonetizationSQLSchema.TABLE, projection, selection, selectionArgs, null, null, sortOrder)
	}

    override fun insertTable(): String {
		return ProductMonetizationSQLSchema.TABLE
	}

	override fun insert(taltelinContext: TaltelinContext, contentProvider: ContentProvider, db: SQLiteDatabase, uri: Uri, initialValues: ContentValues): Uri {
		// The row id from db.insert is dropped, so the caller gets back the uri it passed whether
		// or not a row was written.
		db.insert(ProductMonetizationSQLSchema.TABLE, null, initialValues)

        return uri
	}

    override fun delete(taltelinContext: TaltelinContext, contentProvider: ContentProvider, db: SQLiteDatabase, uri: Uri, where: String?, whereArgs: Array<out String>?): Int {
        // Returns the number of rows SQLite removed.
        return db.delete(ProductMonetizationSQLSchema.TABLE, where, whereArgs)
	}
}
