package com.taltelin.mobile.digitalcoupons.provider

import android.content.ContentResolver
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.provider.util.CursorHelper
import javax.inject.Inject

/**
 * Reads stored coupons from the coupon table of the app's content provider.
 */
class CouponRetriever @Inject constructor(
    private val contentResolver: ContentResolver
) {

    /**
     * The stored coupon with [couponId]; null when there is none.
     */
    fun getCoupon(couponId: String): Coupon? =
        contentResolver.query(
            CouponContentUri.CONTENT_URI_COUPONS,
            null,
            "${Coupon.COLUMN_COUPON_ID} = ?",
            arrayOf(couponId),
            null
        )?.use { cursor -> CursorHelper.readAllFromCursor(cursor, Coupon.READER).firstOrNull() }
}
