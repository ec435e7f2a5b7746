/*
 * Builds the "my coupons" tab. build stores the search text, category and analytics under the keys
 * the base list fragments define. The view model is created lazily from the injected factory. Each
 * time the fragment resumes, it asks the view model to start the onboarding for the
 * redeemed-coupons filter.
 */
package com.taltelin.mobile.coupon.tab.view

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.tab.model.CouponTabPage
import com.taltelin.mobile.coupon.common.view.AbstractCouponFragment
import com.taltelin.mobile.coupon.list.view.AbstractCouponListFragment
import com.taltelin.mobile.coupon.tab.vm.MyCouponsListViewModel
import javax.inject.Inject

/**
 * The "my coupons" tab: the coupons clipped to the customer's card.
 */
class MyCouponsListFragment :
    AbstractCouponTabListFragment<CouponTabPage.MyCoupons, MyCouponsListViewModel>() {

    /**
     * This is read lazily by the viewModels delegate, so it must be injected before
     * couponViewModel is first accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val page: CouponTabPage.MyCoupons = CouponTabPage.MyCoupons

    override val couponViewModel: MyCouponsListViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from another screen. The returned Job is
        // not kept, so the launch is owned by the view model's scope and not by the fragment.
        couponViewModel.showFeatureOnboarding()
    }

    companion object {
        /**
         * The tab, filtered by [searchQuery] and the coupon category [categoryName] when given.
         */
        fun build(
            searchQuery: String? = null,
            categoryName: String? = null,
            analytics: CouponAnalytics? = null
        ): MyCouponsListFragment = MyCouponsListFragment().apply {
            arguments = Bundle().apply {
                putString(AbstractCouponListFragment.ARG_SEARCH_QUERY, searchQuery)
                putString(AbstractCouponListFragment.ARG_COUPON_CATEGORY_NAME, categoryName)
                putParcelable(AbstractCouponFragment.ARG_COUPON_ANALYTICS, analytics)
            }
        }
    }
}
