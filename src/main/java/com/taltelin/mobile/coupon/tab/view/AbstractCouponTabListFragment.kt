package com.taltelin.mobile.coupon.tab.view

import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.coupon.common.model.AnalyticsAction
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope
import com.taltelin.mobile.coupon.common.tab.model.CouponTabPage
import com.taltelin.mobile.coupon.common.tab.util.CouponTab
import com.taltelin.mobile.coupon.common.tab.util.getTabHost
import com.taltelin.mobile.coupon.list.view.AbstractCouponListFragment
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.coupon.tab.vm.AbstractCouponTabListViewModel
import kotlinx.coroutines.flow.collect

/**
 * A coupon list shown as a tab of the coupon tabs: it shows its count of coupons in the tab's
 * label and reports the switches to it.
 */
abstract class AbstractCouponTabListFragment<
    PageScope : CouponTabPage,
    ViewModelType : AbstractCouponTabListViewModel<PageScope>
    > :
    AbstractCouponListFragment<
        PageScope,
        ViewModelType,
        CouponEspotAdapter.CouponActionListener,
        CouponEspotAdapter<CouponEspotAdapter.CouponActionListener>
        >(),
    CouponTab {

    init {
        lifecycleScope.launchWhenCreated {
            couponViewModel.couponCount.collect {
                getTabHost(this@AbstractCouponTabListFragment)?.setTabCount(this@AbstractCouponTabListFragment, it)
            }
        }
    }

    override fun onTabStartNavigate(fromPage: AnalyticsPageScope, action: AnalyticsAction, position: Int) {
        couponViewModel.tabNavigationStarted(fromPage, action, position)
    }
}
