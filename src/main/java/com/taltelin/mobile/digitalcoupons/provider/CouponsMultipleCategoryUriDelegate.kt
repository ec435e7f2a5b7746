/*
 * Treats the selection arguments as the categories to match rather than binding them into the
 * caller's clause, ORing one comma-wrapped LIKE per category and ANDing the caller's selection
 * after the group.
 */
package com.taltelin.mobile.digitalcoupons.provider

import android.content.ContentProvider
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.taltelin.mobile.commons.provider.CacheTableUriDelegate
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.digitalcoupons.domain.Coupon

/**
 * The coupons of any of the categories given as the request's selection arguments; the
 * request's selection, if any, must take no arguments of its own.
 */
class CouponsMultipleCategoryUriDelegate : CacheTableUriDelegate(CouponsUriDelegate.COUPON_TABLE) {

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
        val categories = selectionArgs.orEmpty().toList()
        // With no categories the table is queried with the caller's selection alone and no
        // arguments, so every coupon that selection admits comes back.
        if (categories.isEmpty()) {
            return db.query(CouponsUriDelegate.COUPON_TABLE, projection, selection, null, null, null, sortOrder)
        }
        // Two categories give "((',' || category || ',') LIKE ? OR (',' || category || ',') LIKE
        // ?)"; the outer parentheses keep the ORs apart from the AND that may follow.
        val anyCategory = categories.joinToString(" OR ", "(", ")") {
            "(',' || ${Coupon.COLUMN_CATEGORY} || ',') LIKE ?"
        }
        val where = if (selection.isNullOrBlank()) anyCategory else "$anyCategory AND ($selection)"
        // Each category becomes one bound pattern in placeholder order, e.g. Dairy becomes
        // "%,Dairy,%".
        return db.query(
            CouponsUriDelegate.COUPON_TABLE, projection, where,
            categories.map { "%,$it,%" }.toTypedArray(), null, null, sortOrder
        )
    }
}
