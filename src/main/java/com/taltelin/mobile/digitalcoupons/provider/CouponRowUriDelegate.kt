/*
 * Gives subclasses single-row access to the coupon table keyed on one column: query, update and
 * delete each put the same key match and its URI value in front of the caller's clause and
 * arguments before handing them to the cache table base class.
 */
package com.taltelin.mobile.digitalcoupons.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.taltelin.mobile.commons.provider.CacheTableUriDelegate
import com.taltelin.mobile.context.TaltelinContext

/**
 * The coupon whose [column] equals the URI's last path segment; the request's own selection is
 * added to that condition.
 */
open class CouponRowUriDelegate(private val column: String) : CacheTableUriDelegate(CouponsUriDelegate.COUPON_TABLE) {

    /**
     * The caller's clause is wrapped in parentheses so an OR inside it stays under the key match:
     * "a = 1 OR b = 2" becomes "column = ? AND (a = 1 OR b = 2)".
     */
    private fun selection(where: String?): String =
        if (where.isNullOrBlank()) "$column = ?" else "$column = ? AND ($where)"

    /**
     * The URI value goes first to fill the key placeholder; a null URI or one without segments
     * binds an empty value instead of failing.
     */
    private fun arguments(uri: Uri?, whereArgs: Array<out String>?): Array<String> =
        arrayOf(uri?.lastPathSegment.orEmpty()) + whereArgs.orEmpty().map { it }

    override fun query(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri?,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = super.query(
        taltelinContext, contentProvider, db, uri, projection,
        selection(selection), arguments(uri, selectionArgs), sortOrder
    )

    /**
     * Update and delete reuse the same clause and arguments as query, so they are limited to the
     * keyed row in the same way.
     */
    override fun update(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri?,
        values: ContentValues?,
        where: String?,
        whereArgs: Array<out String>?
    ): Int = super.update(taltelinContext, contentProvider, db, uri, values, selection(where), arguments(uri, whereArgs))

    override fun delete(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri?,
        where: String?,
        whereArgs: Array<out String>?
    ): Int = super.delete(taltelinContext, contentProvider, db, uri, selection(where), arguments(uri, whereArgs))
}
