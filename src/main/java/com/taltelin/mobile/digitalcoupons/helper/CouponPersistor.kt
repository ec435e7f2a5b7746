package com.taltelin.mobile.digitalcoupons.helper

import android.content.ContentResolver
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import javax.inject.Inject

/**
 * Writes coupons to the coupon table of the app's content provider.
 */
class CouponPersistor @Inject constructor(
    private val contentResolver: ContentResolver
) {

    /**
     * Replaces all stored coupons with [coupons].
     */
    fun saveCoupons(coupons: List<Coupon>) {
        contentResolver.delete(CouponContentUri.CONTENT_URI_COUPON_PROVIDER, null, null)
        contentResolver.bulkInsert(
            CouponContentUri.CONTENT_URI_COUPON_PROVIDER,
            coupons.map { Coupon.toInsertContentValue(it) }.toTypedArray()
        )
        contentResolver.notifyChange(CouponContentUri.CONTENT_URI_COUPON_DATABASE, null)
    }

    /**
     * Stores [coupon] over the stored coupon with its id (or adds it).
     */
    fun updateCoupon(coupon: Coupon) {
        val values = Coupon.toInsertContentValue(coupon)
        val updated = contentResolver.update(
            CouponContentUri.CONTENT_URI_COUPONS,
            values,
            "${Coupon.COLUMN_COUPON_ID} = ?",
            arrayOf(coupon.id)
        )
        if (updated == 0) {
            contentResolver.insert(CouponContentUri.CONTENT_URI_COUPONS, values)
        }
        contentResolver.notifyChange(CouponContentUri.CONTENT_URI_COUPON_DATABASE, null)
    }
}
