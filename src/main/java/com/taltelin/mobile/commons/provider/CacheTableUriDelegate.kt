package com.taltelin.mobile.commons.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate

/**
 * Reads and writes one product cache [table] as it is: the request's selection, arguments and
 * order apply to the table directly. A row whose unique key is already stored replaces it.
 */
open class CacheTableUriDelegate(private val table: String) : BulkContentProviderUriDatabaseDelegate() {

    override fun insertTable(): String = table

    override fun query(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri?,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = db.query(table, projection, selection, selectionArgs, null, null, sortOrder)

    /**
     * @return [uri] with the new row's id appended
     */
    override fun insert(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri,
        initialValues: ContentValues?
    ): Uri {
        val id = db.insertWithOnConflict(table, null, initialValues, SQLiteDatabase.CONFLICT_REPLACE)
        return Uri.withAppendedPath(uri, id.toString())
    }

    override fun delete(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri?,
        where: String?,
        whereArgs: Array<out String>?
    ): Int = db.delete(table, where, whereArgs)

    override fun update(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri?,
        values: ContentValues?,
        where: String?,
        whereArgs: Array<out String>?
    ): Int = db.update(table, values, where, whereArgs)
}
