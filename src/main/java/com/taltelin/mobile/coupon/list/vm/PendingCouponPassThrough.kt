package com.taltelin.mobile.coupon.list.vm

import com.taltelin.mobile.coupon.reformation.db.PendingCoupon

/**
 * Adapter method to ignore the signal value emitted by a flow to a pass through.
 */
internal fun passThroughPendingCoupons(
    @Suppress("UNUSED_PARAMETER") signalValue: Unit,
    pendingCoupons: Map<String, PendingCoupon>
)
    : Map<String, PendingCoupon> {
    // The Unit signal holds no data, so the same map instance passes through.
    return pendingCoupons
}
