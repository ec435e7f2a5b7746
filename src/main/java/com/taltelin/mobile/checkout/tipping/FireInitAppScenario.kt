/*
 * Holds the fixed values of the analytics scenario sent when the tip amount page opens: its page,
 * schema version, event name and usage context, each a JVM field so Java code reads them directly.
 */
package com.taltelin.mobile.checkout.tipping

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The tip amount page was opened: the app's init-app event for that page.
 */
internal class FireInitAppScenario : Scenario {
    /**
     * The page is hard-coded to the checkout tip amount page and never depends on the order.
     */
    @JvmField val pageName: AnalyticsPageName = AnalyticsPageName.Checkout.TipAmount
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.1")
    @JvmField val event = EventName.InitApp
    @JvmField val usage = UsageContext.InitApp
}
