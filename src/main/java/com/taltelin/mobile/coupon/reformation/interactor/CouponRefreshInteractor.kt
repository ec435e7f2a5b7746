package com.taltelin.mobile.coupon.reformation.interactor

import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor
import com.taltelin.mobile.digitalcoupons.domain.CouponProgram
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject

/**
 * Loads the coupons from the coupon service.
 */
class CouponRefreshInteractor @Inject constructor(
    private val couponWebServiceAdapter: CouponWebServiceAdapter,
    private val couponServiceAnalyticsInteractor: CouponServiceAnalyticsInteractor
) {

    /**
     * The coupons for a signed-in customer at the store of [modality] (with their clip state), or
     * all coupons of the banner otherwise.
     *
     * @throws ApplicationException when the load fails; the failure is reported first.
     */
    @Throws(ApplicationException::class)
    fun fetchCoupons(authenticated: Boolean, modality: Modality?): CouponProgram =
        try {
            if (authenticated && modality != null) {
                couponWebServiceAdapter.getCouponsForPlusCard(modality.storeNumber, modality.divisionNumber)
            } else {
                couponWebServiceAdapter.getCoupons()
            }
        } catch (e: ApplicationException) {
            couponServiceAnalyticsInteractor.recordServiceError(e)
            throw e
        }
}
