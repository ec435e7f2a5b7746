package com.taltelin.mobile.coupon.list.vm

import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Maps each emitted pair of pending coupons and query text to the coupons flow,
 * switching to the flow of the latest emission.
 */
internal fun AbstractCouponListViewModel<*>.getCouponsFlowFromPendingCouponOrQueryText(
    sourceObservable: Flow<Pair<Map<String, PendingCoupon>, String?>>
): Flow<CouponList> = sourceObservable.flatMapLatest { (pendingCoupons, query) ->
    getCoupons(query, pendingCoupons)
}
