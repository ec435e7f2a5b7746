/*
 * Reports the summed value of the coupons on the card as one aggregate row over the coupon table;
 * the caller's projection and order are not used, while its selection and arguments narrow the
 * sum.
 */
package com.taltelin.mobile.digitalcoupons.provider

import android.content.ContentProvider
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.provider.BaseContentProviderUriDatabaseDelegate

/**
 * The total value of the clipped coupons, in one row with the column [COLUMN_TOTAL_VALUE].
 */
class CouponTotalValueUriDelegate : BaseContentProviderUriDatabaseDelegate() {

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
        val clipped = "${Coupon.COLUMN_ADDED_TO_CARD} = 1"
        val where = if (selection.isNullOrBlank()) clipped else "$clipped AND ($selection)"
        // Without GROUP BY, SUM gives exactly one row even when nothing matches, and IFNULL turns
        // that empty sum's NULL into 0, so no clipped coupons reads as 0.
        return db.query(
            CouponsUriDelegate.COUPON_TABLE,
            arrayOf("IFNULL(SUM(${Coupon.COLUMN_VALUE}), 0) AS $COLUMN_TOTAL_VALUE"),
            where, selectionArgs, null, null, null
        )
    }

    companion object {
        /**
         * Alias of the single result column, for callers reading the cursor by name.
         */
        const val COLUMN_TOTAL_VALUE = "totalValue"
    }
}
