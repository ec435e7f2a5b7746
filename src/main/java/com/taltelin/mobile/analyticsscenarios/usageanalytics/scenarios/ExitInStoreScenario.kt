/*
 * Describes one in-store exit event as a Scenario. The constructor arguments are kept or converted
 * once, at construction. The event, usage context and schema version are the same fixed values for
 * every instance. Everything is exposed as plain JVM fields, and the sealed component type limits
 * which components the exit can be reported from.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer left in-store mode from [currentPage].
 *
 * @param subPage The page shown inside in-store mode at the time, if any.
 */
data class ExitInStoreScenario(
    @JvmField val currentPage: AnalyticsPageName,
    val subPage: AnalyticsPageName?,
    val exitInStoreComponent: ExitInStoreComponent
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.ExitInStore
    @JvmField val usage = UsageContext.ExitInStore
    @JvmField val component: ComponentName = exitInStoreComponent.value
    /**
     * Null when no subPage was given; otherwise the page's getValue() text is wrapped as the
     * sub-page key.
     */
    @JvmField val subPageName: AnalyticsKey.SubPageName? = subPage?.let { AnalyticsKey.SubPageName(it.getValue()) }
}
