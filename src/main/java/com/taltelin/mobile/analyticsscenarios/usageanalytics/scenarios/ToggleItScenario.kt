/*
 * Records the customer opening or closing a toggleable component. The component is limited to the
 * ToggleItComponent objects and unwrapped to its analytics name. The new state comes from the
 * caller and is exposed directly, while version, event and usage are fixed.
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
 * The customer toggled [component] to [toggledState].
 */
data class ToggleItScenario(
    @JvmField val pageName: AnalyticsPageName,
    val component: ToggleItComponent,
    @JvmField val toggledState: AnalyticsObject.ToggledState
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.ToggleIt
    @JvmField val usage = UsageContext.ToggleIt
    /**
     * Read once, at construction, so it always matches the component passed in.
     */
    @JvmField val componentName: ComponentName = component.value
}
