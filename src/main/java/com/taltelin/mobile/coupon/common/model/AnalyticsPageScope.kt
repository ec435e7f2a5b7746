package com.taltelin.mobile.coupon.common.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName

/**
 * The page (and the component on it) that analytics events of a screen are reported for.
 */
interface AnalyticsPageScope {
    val componentName: ComponentName
    val pageName: AnalyticsPageName
}
