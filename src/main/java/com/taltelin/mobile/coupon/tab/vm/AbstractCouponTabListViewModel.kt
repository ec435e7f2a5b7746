package com.taltelin.mobile.coupon.tab.vm

import com.taltelin.mobile.coupon.analytics.scenario.StartNavigateDomainScenario
import com.taltelin.mobile.coupon.common.model.AnalyticsAction
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope
import com.taltelin.mobile.coupon.common.util.analytics.ZeroBasedPosition
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The list of one coupon tab: it reports how many coupons it holds, for the tab's label, and the
 * navigations to it from the other tabs.
 */
abstract class AbstractCouponTabListViewModel<PageScope : AnalyticsScopeWithCoupons> :
    AbstractCouponListViewModel<PageScope>() {

    /**
     * The number of coupons shown; null while none are shown (loading, an error, signed out or no
     * card).
     */
    val couponCount: Flow<Int?>
        get() = coupons
            .map { (it as? CouponList.Content)?.coupons?.size }
            .distinctUntilChanged()

    /**
     * The customer switched from [fromPage] to this tab, the tab at zero-based [position].
     */
    fun tabNavigationStarted(fromPage: AnalyticsPageScope, action: AnalyticsAction, position: Int) {
        telemeter.record(StartNavigateDomainScenario(fromPage, action, ZeroBasedPosition(position)))
    }
}
