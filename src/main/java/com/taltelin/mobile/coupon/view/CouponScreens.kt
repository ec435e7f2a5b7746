package com.taltelin.mobile.coupon.view

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.digitalcoupons.domain.CouponId

/**
 * Creates the screens the coupons feature shows in [CouponActivity] and in its tabs
 * ([com.taltelin.mobile.coupon.common.tab.view.CouponTabFragment]).
 */
interface CouponScreens {

    /**
     * The list shown as the tab of [tabType], filtered by [searchQuery] and [categoryName] when
     * given, reporting [analytics] as where its coupons were opened from.
     */
    fun tab(
        tabType: CouponTabType,
        searchQuery: String?,
        categoryName: String?,
        analytics: CouponAnalytics?
    ): Fragment

    /**
     * The coupons for the product of [upc]; [showAllCoupons] lists every coupon of the product
     * rather than those the customer can still clip.
     */
    fun productCoupons(upc: String, showAllCoupons: Boolean, analytics: CouponAnalytics?): Fragment

    /** The details of one coupon. */
    fun couponDetail(couponId: CouponId, analytics: CouponAnalytics?): Fragment

    /** The coupons of [couponIds], as a link to several coupons opens them. */
    fun availableCoupons(couponIds: List<String>, analytics: CouponAnalytics?): Fragment

    /**
     * The screen asking the customer to opt in to coupon notifications, or null when the
     * customer need not be asked (already asked enough or already registered).
     */
    fun optInFlow(context: Context): Intent?

    /** The sign-in screen, opened from the coupon screens' action bar. */
    fun signIn(context: Context): Intent
}
