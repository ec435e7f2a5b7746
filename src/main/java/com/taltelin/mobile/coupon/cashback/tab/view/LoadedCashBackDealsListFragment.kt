/*
 * Shows the cash back deals loaded to the card as a tab, pairing the shared cash back list screen
 * with the LoadedDeals page and its view model. The companion build carries the optional analytics
 * in the fragment arguments under the base fragment's key. viewModelFactory has to be injected
 * before anything reads couponViewModel.
 */
package com.taltelin.mobile.coupon.cashback.tab.view

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.cashback.tab.vm.LoadedCashBackDealsListViewModel
import com.taltelin.mobile.coupon.common.tab.model.CouponTabPage
import com.taltelin.mobile.coupon.common.view.AbstractCouponFragment
import javax.inject.Inject

/**
 * A cash back tab: the cash back deals loaded to the customer's card.
 */
class LoadedCashBackDealsListFragment : CashBackListFragment<CouponTabPage.LoadedDeals>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val page: CouponTabPage.LoadedDeals = CouponTabPage.LoadedDeals

    /**
     * Resolved only on first access, and only then is the factory lambda run, so this property
     * must not be touched before injection sets viewModelFactory.
     */
    override val couponViewModel: LoadedCashBackDealsListViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    companion object {
        // The analytics argument defaults to null, and a null value is put into the bundle
        // unchanged.
        fun build(analytics: CouponAnalytics? = null): LoadedCashBackDealsListFragment = LoadedCashBackDealsListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(AbstractCouponFragment.ARG_COUPON_ANALYTICS, analytics)
            }
        }
    }
}
