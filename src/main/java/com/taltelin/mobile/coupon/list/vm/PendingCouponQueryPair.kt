/*
 * Pairs the pending coupon map with the nullable query, first and second, unchanged.
 */
package com.taltelin.mobile.coupon.list.vm

import com.taltelin.mobile.coupon.reformation.db.PendingCoupon

internal fun pairPendingCouponsWithQuery(
    pendingCoupons: Map<String, PendingCoupon>,
    query: String?
): Pair<Map<String, PendingCoupon>, String?> {
    return pendingCoupons to query
}
