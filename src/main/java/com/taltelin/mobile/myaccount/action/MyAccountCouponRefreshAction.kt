package com.taltelin.mobile.myaccount.action

/**
 * The coupon work my account triggers when the customer's account changes.
 */
interface MyAccountCouponRefreshAction {

    /**
     * Forgets the coupons loaded so far.
     */
    fun clearCouponsCache()

    /**
     * Loads the coupons again; with [forceRefresh] even when the stored ones are still fresh.
     */
    fun refreshCoupons(forceRefresh: Boolean)
}
