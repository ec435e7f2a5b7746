/*
 * Turns coupon actions from the My Account screen into calls on the shared coupon refresh service
 * and the coupon repository. The class keeps no state of its own, and each method passes its call
 * straight through.
 */
package com.taltelin.mobile.myaccount.action

import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.digitalcoupons.service.CouponRefreshIntentService

import javax.inject.Inject

/**
 * Action executor to handle and perform coupon actions on [MyAccountActivity]
 */
class MyAccountCouponActionExecutor @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val couponRepository: CouponRepository
) : MyAccountCouponRefreshAction {

    override fun clearCouponsCache() {
        // Clearing goes through the service's static helper, which receives the preferences
        // manager rather than the repository.
        CouponRefreshIntentService.clearCouponsCache(preferencesManager)
    }

    override fun refreshCoupons(forceRefresh: Boolean) {
        // Passes only the caller's force flag, with null as the second argument.
        couponRepository.refreshCoupons(forceRefresh, null)
    }
}
