/*
 * Turns each coupon screen request into the fragment or intent that shows it. A tab type picks one
 * of four list fragments. Product, detail and id-filtered requests build their own fragments. The
 * push opt-in and sign-in requests return activity intents. The class holds no state, so its
 * methods can be called in any order.
 */
package com.taltelin.mobile.coupon.view

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.cashback.tab.view.AllCashBackDealsListFragment
import com.taltelin.mobile.coupon.cashback.tab.view.LoadedCashBackDealsListFragment
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.coupon.details.view.CouponDetailFragment
import com.taltelin.mobile.coupon.product.view.ProductCouponsListFragment
import com.taltelin.mobile.coupon.tab.view.AllCouponsListFragment
import com.taltelin.mobile.coupon.tab.view.MyCouponsListFragment
import com.taltelin.mobile.digitalcoupons.domain.CouponId
import com.taltelin.mobile.onboarding.features.push.PushNotificationsOnboardingActivity
import com.taltelin.mobile.onboarding.features.push.PushNotificationsOnboardingHelper
import javax.inject.Inject

/**
 * The coupon screens of the app. The cash back tabs show every deal (or every loaded one) and
 * take no search or category.
 */
class DefaultCouponScreens @Inject constructor() : CouponScreens {

    /**
     * The when has no else branch, so it must cover every CouponTabType value, and adding a value
     * will not compile until it gets a branch here.
     */
    override fun tab(
        tabType: CouponTabType,
        searchQuery: String?,
        categoryName: String?,
        analytics: CouponAnalytics?
    ): Fragment = when (tabType) {
        CouponTabType.AllCoupons -> AllCouponsListFragment.build(searchQuery, categoryName, analytics)
        CouponTabType.MyCoupons -> MyCouponsListFragment.build(searchQuery, categoryName, analytics)
        CouponTabType.CashBackDeals -> AllCashBackDealsListFragment.build(analytics)
        CouponTabType.LoadedDeals -> LoadedCashBackDealsListFragment.build(analytics)
    }

    override fun productCoupons(upc: String, showAllCoupons: Boolean, analytics: CouponAnalytics?): Fragment =
        ProductCouponsListFragment.build(upc, showAllCoupons, analytics)

    override fun couponDetail(couponId: CouponId, analytics: CouponAnalytics?): Fragment =
        CouponDetailFragment(couponId, analytics)

    /**
     * Reuses the all-coupons list limited to couponIds; no search query or category is passed.
     */
    override fun availableCoupons(couponIds: List<String>, analytics: CouponAnalytics?): Fragment =
        AllCouponsListFragment.build(analytics = analytics, couponIds = couponIds)

    override fun optInFlow(context: Context): Intent? {
        // When the application context is not a TaltelinContextProvider, the safe cast yields null
        // and the method returns null instead of throwing.
        val taltelinContext = (context.applicationContext as? TaltelinContextProvider)?.taltelinContext
            ?: return null
        // Null is also returned when the helper says the onboarding should not show, so callers
        // must expect a null intent in both cases.
        return if (PushNotificationsOnboardingHelper.shouldShowPushOnboarding(taltelinContext)) {
            PushNotificationsOnboardingActivity.create(context)
        } else {
            null
        }
    }

    /**
     * The class name tells the authentication screen to return to CouponActivity after sign-in,
     * and the page name is the All Coupons analytics page.
     */
    override fun signIn(context: Context): Intent = AuthenticationActivity.buildIntent(
        context,
        postAuthRedirectClass = CouponActivity::class.java.name,
        pageName = AnalyticsPageName.Coupons.AllCoupons
    )
}
