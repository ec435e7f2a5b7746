package com.taltelin.mobile.couponsreformation.repository

import com.taltelin.mobile.coupon.reformation.db.PendingCoupon
import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao
import com.taltelin.mobile.digitalcoupons.helper.PendingCouponPersistor
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The coupons waiting to be added to the card. Writes happen on [executor], off the caller's
 * thread.
 */
class PendingCouponRepository @Inject constructor(
    private val pendingCouponDao: PendingCouponDao,
    private val executor: Executor
) : PendingCouponPersistor {

    /**
     * The pending coupons, updated on every change.
     */
    val pendingCoupons: Flow<List<PendingCoupon>>
        get() = pendingCouponDao.getPendingCouponsFlow()

    override fun addPendingCoupon(couponId: String) {
        executor.execute { pendingCouponDao.addPendingCoupon(PendingCoupon(couponId)) }
    }

    override fun removePendingCoupon(couponId: String) {
        executor.execute { pendingCouponDao.removePendingCoupon(PendingCoupon(couponId)) }
    }
}
