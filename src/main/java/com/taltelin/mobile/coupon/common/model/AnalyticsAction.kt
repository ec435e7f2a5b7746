package com.taltelin.mobile.coupon.common.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext

/**
 * A navigation the coupon screens report, with the usage context it is reported under.
 */
interface AnalyticsAction {
    val usageContext: UsageContext
}
