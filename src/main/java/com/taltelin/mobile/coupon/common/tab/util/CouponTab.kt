package com.taltelin.mobile.coupon.common.tab.util

import androidx.fragment.app.Fragment
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.coupon.common.model.AnalyticsAction
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

/**
 * A screen shown as one tab of the coupon tabs (see [CouponTabHost]).
 */
interface CouponTab {

    /** The page the tab's analytics are reported for. */
    val page: AnalyticsPageScope

    /**
     * The customer left [fromPage] for this tab (by tapping the tab or swiping to it); the tab
     * reports the navigation. [position] is the tab's zero-based position in the tab bar.
     */
    fun onTabStartNavigate(fromPage: AnalyticsPageScope, action: AnalyticsAction, position: Int)
}

/**
 * The customer switched to the tab labelled [tabLabel].
 */
data class CouponTabSelected(val tabLabel: String) : AnalyticsAction {
    override val usageContext: UsageContext
        get() = UsageContext.Custom(tabLabel.lowercase())
}

/**
 * The screen holding the coupon tabs: it shows each tab's count of coupons in the tab's label.
 */
interface CouponTabHost {

    /**
     * Shows [count] in the label of [tab]; a null count shows the label alone.
     */
    fun setTabCount(tab: CouponTab, count: Int?)
}

/**
 * The [CouponTabHost] holding [fragment]: the nearest parent fragment that is one, else the
 * fragment's activity when it is one; null when the fragment is not shown in coupon tabs.
 */
fun getTabHost(fragment: Fragment): CouponTabHost? {
    var parent = fragment.parentFragment
    while (parent != null) {
        if (parent is CouponTabHost) return parent
        parent = parent.parentFragment
    }
    return fragment.activity as? CouponTabHost
}
