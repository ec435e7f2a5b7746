package com.taltelin.mobile.coupon.list.vm

import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector class to observe the emitted pending coupons list and produce a map
 * of pending coupon ids versus their objects.
 */
class PendingCouponMappedCollector(
    private val downstream: FlowCollector<Map<String, PendingCoupon>>,
    private val owner: PendingCouponMappedFlow
) : FlowCollector<List<@JvmSuppressWildcards PendingCoupon>> {
    override suspend fun emit(value: List<@JvmSuppressWildcards PendingCoupon>) {
        // Keys by id; on duplicate ids the later coupon wins, and an empty list emits an empty
        // map.
        downstream.emit(value.associateBy { it.id })
    }
}
