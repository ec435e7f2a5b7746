/*
 * Narrows the coupon table to the one category named in the request URI, then ANDs the caller's
 * selection onto that match; subclasses change only the fallback order through defaultOrder,
 * keeping the category match.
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
 * The coupons of the category named by the URI's last path segment (a coupon's categories are
 * stored comma-separated).
 */
open class CouponCategoryUriDelegate : CacheTableUriDelegate(CouponsUriDelegate.COUPON_TABLE) {

    /**
     * The order used when the request gives none.
     */
    protected open val defaultOrder: String = Coupon.COUPON_SORT_ORDER_BY[0]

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
        // Wrapping the stored list in commas lets one LIKE match whole entries only:
        // ",Dairy,Frozen," matches "%,Frozen,%" but not "%,Froz,%".
        val category = "(',' || ${Coupon.COLUMN_CATEGORY} || ',') LIKE ?"
        val where = if (selection.isNullOrBlank()) category else "$category AND ($selection)"
        // The category pattern must come first because its placeholder opens the clause; the
        // caller's arguments follow for the placeholders of its own selection.
        val args = arrayOf("%,${uri?.lastPathSegment.orEmpty()},%") + selectionArgs.orEmpty().map { it }
        return db.query(
            CouponsUriDelegate.COUPON_TABLE, projection, where, args, null, null,
            sortOrder ?: defaultOrder
        )
    }
}
