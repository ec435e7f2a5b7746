/*
 * Shows every loadable cash back deal as a tab by filling the generic cash back list with this
 * page and its own view model. build stores the optional analytics in the arguments under the base
 * fragment's key. Injection must set viewModelFactory before couponViewModel is first read.
 */
package com.taltelin.mobile.coupon.cashback.tab.view

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.cashback.tab.vm.AllCashBackDealsListViewModel
import com.taltelin.mobile.coupon.common.tab.model.CouponTabPage
import com.taltelin.mobile.coupon.common.view.AbstractCouponFragment
import javax.inject.Inject

/**
 * A cash back tab: every cash back deal the customer can load.
 */
class AllCashBackDealsListFragment : CashBackListFragment<CouponTabPage.CashBackDeals>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val page: CouponTabPage.CashBackDeals = CouponTabPage.CashBackDeals

    /**
     * Created lazily on first access through the injected factory, so reading it before injection
     * fails on the uninitialized lateinit.
     */
    override val couponViewModel: AllCashBackDealsListViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    companion object {
        fun build(analytics: CouponAnalytics? = null): AllCashBackDealsListFragment = AllCashBackDealsListFragment().apply {
            arguments = Bundle().apply {
                // A null analytics is stored as null, so the base fragment may find no analytics
                // under this key.
                putParcelable(AbstractCouponFragment.ARG_COUPON_ANALYTICS, analytics)
            }
        }
    }
}
