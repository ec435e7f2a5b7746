/*
 * Describes a removal event as a Scenario. At construction it unwraps the sealed component and
 * item type into their reported name and text, beside a fixed schema version, event and usage
 * context.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer removed [itemType] from [component].
 */
data class RemoveItScenario(
    @JvmField val pageName: AnalyticsPageName,
    val component: RemoveItComponent,
    val itemType: ItemType
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.RemoveIt
    @JvmField val usage = UsageContext.RemoveIt
    /**
     * Only components listed in RemoveItComponent can reach this field.
     */
    @JvmField val componentName: ComponentName = component.value
    /**
     * The item type's reported text becomes the ItemType key; for example,
     * AllHistoricalSearchTerms reports "all historical search terms".
     */
    @JvmField val item = AnalyticsKey.ItemType(itemType.value)
}
