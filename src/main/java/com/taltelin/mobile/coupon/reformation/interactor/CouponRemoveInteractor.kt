/*
 * Sends an unclip request for one coupon, by its id, to the coupon service on the IO dispatcher.
 */
package com.taltelin.mobile.coupon.reformation.interactor

import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes a coupon off the customer's card at the coupon service.
 */
class CouponRemoveInteractor @Inject constructor(
    private val couponWebServiceAdapter: CouponWebServiceAdapter
) {
    /**
     * Suspends until the service call returns. A failure reaches the caller as
     * ApplicationException, and this method stores nothing locally.
     */
    @Throws(ApplicationException::class)
    suspend fun removeCoupon(coupon: Coupon) = withContext(Dispatchers.IO) {
        couponWebServiceAdapter.removeCouponsFromCard(coupon.id)
    }
}
