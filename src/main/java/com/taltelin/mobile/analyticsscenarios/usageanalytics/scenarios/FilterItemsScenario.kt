/*
 * Describes one filter-items event as a Scenario. It converts its constructor arguments into
 * analytics key values once, at construction, and exposes them as plain JVM fields beside a fixed
 * event, usage context and schema version. The component comes from the sealed
 * FilterItemsComponent, so only components listed there can be reported.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer filtered a list of items.
 *
 * @param filterChoiceList The filter values chosen.
 * @param filterOptionsList The filters the values belong to.
 */
data class FilterItemsScenario(
    @JvmField val pageName: AnalyticsPageName,
    val component: FilterItemsComponent,
    val filterChoiceList: List<String>,
    val filterOptionsList: List<String>
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.FilterItems
    @JvmField val usage = UsageContext.FilterItems
    /**
     * Unwrapped from the sealed component, so the field holds the plain component name.
     */
    @JvmField val componentName: ComponentName = component.value
    /**
     * Both lists are wrapped as given and in their own order; nothing here checks that they match
     * in length or are non-empty.
     */
    @JvmField val filterChoices = AnalyticsKey.FilterChoices(filterChoiceList)
    @JvmField val filterOptions = AnalyticsKey.FilterOptions(filterOptionsList)
}
