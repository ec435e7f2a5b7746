package com.taltelin.mobile.coupon.list.vm

import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation that transforms each emitted list of pending coupons
 * into a map of pending coupons with their ids as keys.
 */
class PendingCouponMappedFlow(
    private val source: Flow<List<@JvmSuppressWildcards PendingCoupon>>
) : Flow<Map<String, PendingCoupon>> {
    override suspend fun collect(collector: FlowCollector<Map<String, PendingCoupon>>) {
        // Each collect call collects the source anew with a fresh collector, so every collector
        // gets its own mapped emissions.
        source.collect(PendingCouponMappedCollector(collector, this))
    }
}
