/*
 * Reports adding an order time to the calendar as a Scenario. Unlike sibling scenarios that map a
 * sealed component wrapper, this one takes any ComponentName directly, so the caller decides which
 * component is reported. The version, event and usage context are fixed.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer added an order's pickup or delivery time to their calendar.
 */
data class AddToCalendarScenario(
    @JvmField val component: ComponentName,
    @JvmField val pageName: AnalyticsPageName
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.AddToCalendar
    @JvmField val usage = UsageContext.AddToCalendar
}
