package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithFilterItems

/**
 * The coupons of a coupon page were narrowed by a search: reported once per search term, with the
 * term as the filter choice.
 *
 * @param analytics where the coupons came from; its search data holds the term.
 */
data class FilterItemsDomainScenario(
    val scope: AnalyticsScopeWithFilterItems,
    val analytics: CouponAnalytics
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.FilterItems
    @JvmField val usage = UsageContext.FilterItems
    @JvmField val pageName: AnalyticsPageName = scope.pageName
    @JvmField val componentName: ComponentName = scope.componentName
    @JvmField val filterChoices = AnalyticsKey.FilterChoices(listOfNotNull(analytics.searchData?.term))
    @JvmField val filterOptions = AnalyticsKey.FilterOptions(listOf(SEARCH_FILTER_OPTION))

    companion object {
        /**
         * The filter a search term belongs to.
         */
        const val SEARCH_FILTER_OPTION = "search term"
    }
}
