/*
 * Lists the clipped coupons that are still valid, building the clause from the added-to-card flag
 * and the current time and ANDing any caller selection after it.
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
 * The clipped coupons that haven't expired yet, soonest expiring first.
 */
class CouponExpirationUriDelegate : CacheTableUriDelegate(CouponsUriDelegate.COUPON_TABLE) {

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
        // The test is strictly greater, so a coupon whose expiration equals the current
        // millisecond is already left out.
        val clipped = "${Coupon.COLUMN_ADDED_TO_CARD} = 1 AND ${Coupon.COLUMN_EXPIRATION_DATE} > ?"
        val where = if (selection.isNullOrBlank()) clipped else "$clipped AND ($selection)"
        // The time is read on each query, so repeating the same request later can return fewer
        // rows; it leads the arguments to match the first placeholder.
        val args = arrayOf(System.currentTimeMillis().toString()) + selectionArgs.orEmpty().map { it }
        return db.query(
            CouponsUriDelegate.COUPON_TABLE, projection, where, args, null, null,
            sortOrder ?: "${Coupon.COLUMN_EXPIRATION_DATE} ASC"
        )
    }
}
