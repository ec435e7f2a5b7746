/*
 * Routes the item cache's plain URI to the itemCache table. The URI is ignored by every operation
 * except insert, which appends the new row id to it. insertTable gives the parent class the same
 * table name.
 */
package com.taltelin.mobile.itemcache.sql.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.itemcache.sql.ItemCacheSQLSchema
import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate

/**
 * Serves the item cache table as it stands: queries, inserts, updates and deletes go straight to
 * the table with the caller's selection, arguments and order.
 */
class ItemCacheDelegate : BulkContentProviderUriDatabaseDelegate() {

    /**
     * Grouping and having are passed as null, so callers cannot group rows; a null projection
     * returns every column of the table.
     */
    override fun query(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor = db.query(ItemCacheSQLSchema.TABLE, projection, selection, selectionArgs, null, null, sortOrder)

    /**
     * SQLiteDatabase.insert returns -1 on failure, so a failed insert yields a URI ending in "-1".
     */
    override fun insert(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri,
        initialValues: ContentValues
    ): Uri = Uri.withAppendedPath(uri, db.insert(ItemCacheSQLSchema.TABLE, null, initialValues).toString())

    /**
     * A null where clause deletes every row of the table; Item.deleteAllItemsBySource hands the
     * returned row count back to its caller.
     */
    override fun delete(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri,
        where: String?,
        whereArgs: Array<out String>?
    ): Int = db.delete(ItemCacheSQLSchema.TABLE, where, whereArgs)

    /**
     * As with delete, a null where clause updates every row; the result is the number of rows
     * changed.
     */
    override fun update(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri,
        values: ContentValues,
        where: String?,
        whereArgs: Array<out String>?
    ): Int = db.update(ItemCacheSQLSchema.TABLE, values, where, whereArgs)

    /**
     * This is the same ItemCacheSQLSchema.TABLE that the other operations use.
     */
    override fun insertTable(): String = ItemCacheSQLSchema.TABLE
}
