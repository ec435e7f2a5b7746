package com.taltelin.mobile.commons.provider

import android.content.ContentProvider
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.taltelin.mobile.context.TaltelinContext

/**
 * Queries one product cache [table] for the UPCs a request names as repeated
 * "[QUERY_PARAM_UPCS]" query parameters, in [upcColumn]; the request's own selection narrows
 * them further. A request naming no UPC gets no rows. Writes go to the table as they are.
 */
open class UpcListUriDelegate(
    private val table: String,
    private val upcColumn: String,
    private val defaultSortOrder: String? = null
) : CacheTableUriDelegate(table) {

    override fun query(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri?,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        val upcs = uri?.getQueryParameters(QUERY_PARAM_UPCS).orEmpty()
        // The UPCs are bound as arguments, one placeholder each, before the caller's own.
        val upcSelection = "$upcColumn IN (${upcs.joinToString(",") { "?" }})"
        val fullSelection = if (selection.isNullOrEmpty()) upcSelection else "$upcSelection AND ($selection)"
        val args = upcs + selectionArgs.orEmpty()
        return db.query(
            table,
            projection,
            fullSelection,
            args.toTypedArray(),
            null,
            null,
            sortOrder ?: defaultSortOrder
        )
    }

    companion object {
        const val QUERY_PARAM_UPCS = "upcs"
    }
}
