package com.taltelin.mobile.mypurchases.common.utility

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewOrderDetailsComponent
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

/**
* Analytics page scope that also carries the [ViewOrderDetailsComponent] used for logging
* the view order details analytics scenario.
*/
internal interface AnalyticsScopeWithViewOrderDetails : AnalyticsPageScope {
    /**
     * Entry point reported by the view order details scenario, such as the pending order widget.
     */
    val viewOrderDetailsComponent: ViewOrderDetailsComponent
}
