package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

/**
 * A page that reports cash back deals being loaded to the card, under
 * [loadCashBackDealComponentName].
 */
interface AnalyticsScopeWithLoadCashBackDeal : AnalyticsPageScope {
    val loadCashBackDealComponentName: ComponentName
        get() = componentName
}
