/*
 * Reports the creation of a shopping list as a Scenario. The component comes from an
 * AddNewListComponentName and is unwrapped to its ComponentName. The optional quick list action is
 * exposed as given and stays null when the caller omits it.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer created a new shopping list.
 *
 * @param quickList The quick list action it was created with, if any.
 */
data class AddNewListScenario(
    val componentName: AddNewListComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val quickList: AnalyticsObject.QuickList? = null
) : Scenario {
    /**
     * The version, event and usage context below are the same for every instance; only the page,
     * component and quick list vary.
     */
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.1")
    @JvmField val event = EventName.AddNewList
    @JvmField val usage = UsageContext.AddNewList
    @JvmField val component: ComponentName = componentName.value
}
