package com.taltelin.mobile.digitalcoupons.sql

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri

/**
 * Reads the clip state of stored coupons, so product data can show whether a product's coupon is
 * on the card.
 */
class CouponStateRetriever(
    private val taltelinContext: TaltelinContext
) {

    /**
     * Whether the stored coupon [couponId] is on the card; null when the coupon is not stored.
     * Reads on the calling thread.
     */
    fun isCouponAddedToCard(couponId: String): Boolean? =
        taltelinContext.applicationContext.contentResolver.query(
            CouponContentUri.CONTENT_URI_COUPONS,
            arrayOf(Coupon.COLUMN_ADDED_TO_CARD),
            "${Coupon.COLUMN_COUPON_ID} = ?",
            arrayOf(couponId),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow(Coupon.COLUMN_ADDED_TO_CARD)) != 0 else null
        }
}
