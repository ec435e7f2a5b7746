package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

/**
 * A page showing eSpots: clicks report under [espotComponent], impressions under
 * [makeAGoodImpressionComponent].
 */
interface AnalyticsScopeWithEspots : AnalyticsPageScope {
    val espotComponent: EspotComponent
    val makeAGoodImpressionComponent: MakeAGoodImpressionComponent
}
