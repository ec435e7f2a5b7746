package com.taltelin.mobile.coupon.tab.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.common.model.AnalyticsAction
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope
import com.taltelin.mobile.coupon.common.tab.model.CouponTabPage
import com.taltelin.mobile.coupon.common.tab.util.CouponTab
import com.taltelin.mobile.coupon.common.tab.util.getTabHost
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.list.view.AbstractCouponListFragment
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.coupon.tab.vm.AbstractCouponTabListViewModel
import kotlinx.coroutines.flow.collect

/**
 * A coupon list shown as a tab of the coupon tabs: it shows its count of coupons in the tab's
 * label, reports the switches to it, and opens the filter and sort screen for its list (which
 * shows the chosen filters and sorting when the tab resumes).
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

    override fun getLayoutId(): Int = R.layout.coupon_fragment_tab_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.coupon_filter_and_sort).apply {
            visibility = View.VISIBLE
            setOnClickListener { couponViewModel.requestNavigation(CouponNavigationDestination.CouponFilterAndSort) }
        }
    }

    override fun onTabStartNavigate(fromPage: AnalyticsPageScope, action: AnalyticsAction, position: Int) {
        couponViewModel.tabNavigationStarted(fromPage, action, position)
    }
}
