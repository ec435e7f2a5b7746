package com.taltelin.mobile.coupon.list.vm

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.coupon.espot.repo.CouponEspotRepository
import com.taltelin.mobile.coupon.espot.repo.model.CouponEspotScope
import com.taltelin.mobile.modality.data.UserModalityManager
import javax.inject.Inject

/**
 * An espot view model that retrieves and records impressions for the "All Coupons" page
 */
class AllCouponsEspotViewModel @Inject constructor(
    override val couponEspotRepository: CouponEspotRepository,
    override val userModalityManager: UserModalityManager,
    override val telemeter: Telemeter
) : AbstractEspotViewModel() {
    /**
     * Passed to the repository in the espots getter, so only espots for the All Coupons page are
     * fetched.
     */
    override val espotScope: CouponEspotScope = CouponEspotScope.AllCoupons
}
