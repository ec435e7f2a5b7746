package com.taltelin.mobile.digitalcoupons.helper

/**
 * Keeps the coupons the customer clipped while they couldn't be added to the card, so they are
 * added later.
 */
interface PendingCouponPersistor {
    fun addPendingCoupon(couponId: String)
    fun removePendingCoupon(couponId: String)
}
