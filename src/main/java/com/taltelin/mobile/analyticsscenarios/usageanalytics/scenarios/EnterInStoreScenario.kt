/*
 * Reports the customer entering in-store mode. Only the page varies; version, event, usage and
 * component are fixed.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer entered in-store mode.
 */
data class EnterInStoreScenario(
    @JvmField val pageName: AnalyticsPageName
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.EnterInStore
    @JvmField val usage = UsageContext.EnterInStore
    /**
     * Always the store mode header, whichever page is given, so every entry into in-store mode
     * reports the same component.
     */
    @JvmField val component = ComponentName.StoreModeHeader
}
