/*
 * Returns the same pending coupon map it receives, ignoring the Boolean signal entirely.
 */
package com.taltelin.mobile.coupon.list.vm

import com.taltelin.mobile.coupon.reformation.db.PendingCoupon

internal fun passThroughPendingCouponsFlag(
    pendingCoupons: Map<String, PendingCoupon>,
    @Suppress("UNUSED_PARAMETER") signalValue: Boolean
)
        : Map<String, PendingCoupon> {
    return pendingCoupons
}
