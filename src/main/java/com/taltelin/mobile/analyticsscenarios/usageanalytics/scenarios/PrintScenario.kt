/*
 * Describes a print event as a Scenario. The caller supplies the page and the component whose
 * content was printed, while the schema version, event and usage context are fixed for every
 * instance. All values are exposed as plain JVM fields.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer printed what [componentName] shows, for example a shopping list.
 */
data class PrintScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ComponentName
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.Print
    @JvmField val usage = UsageContext.Print
}
