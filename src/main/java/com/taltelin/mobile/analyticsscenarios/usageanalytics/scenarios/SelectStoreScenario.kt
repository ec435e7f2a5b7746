package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer selected a store from a store list.
 *
 * @param itemIndex The 1-based position of the store in the list.
 * @param searchTerm How the list was searched for.
 * @param selectedStore The selected store's id.
 */
data class SelectStoreScenario(
    @JvmField val pageName: AnalyticsPageName,
    val component: SelectStoreComponent,
    val itemIndex: Int,
    @JvmField val searchTerm: AnalyticsObject,
    val selectedStore: String
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.1")
    @JvmField val event = EventName.SelectStore
    @JvmField val usage = UsageContext.SelectStore
    @JvmField val componentName: ComponentName = component.value
    @JvmField val index = AnalyticsKey.Index(itemIndex.toString())
    @JvmField val store = AnalyticsKey.SelectedStore(selectedStore)
}
