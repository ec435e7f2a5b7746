/*
 * Builds the analytics payload for a tap on a home hero item: the page, the caller's usage context
 * string, the item position and an optional exit link are wrapped at construction, while schema
 * version, event and component are constants.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Parameters that must be sent for Hero Click scenario.
 */
public data class HeroClickScenario(
    val usageContext: String,
    @JvmField val pageName: AnalyticsPageName,
    val itemIndex: Int,
    val exitLink: String? = null
) : Scenario {
    @JvmField
    val version: AnalyticsKey.SchemaVersion = AnalyticsKey.SchemaVersion(
        "0.1.0"
    )
    @JvmField
    val event: EventName.HeroClick = EventName.HeroClick
    @JvmField
    val componentName: ComponentName.HomeHero = ComponentName.HomeHero
    @JvmField
    val usage: UsageContext.Custom = UsageContext.Custom(usageContext)

    /**
     * The index is stored as text; for example, itemIndex 3 becomes "3".
     */
    @JvmField
    val index: AnalyticsKey.Index = AnalyticsKey.Index(itemIndex.toString())
    @JvmField
    val link: AnalyticsKey.ExitLink? = if (exitLink != null) {
        AnalyticsKey.ExitLink(exitLink)
    } else {
        null
    }
}
