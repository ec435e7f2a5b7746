/*
 * Reports a shopping list being completed or reset for reuse. The three constructor values are
 * reported as given, while the event, usage, component and schema version are the same for every
 * instance.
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
 * The customer completed a shopping list, or reset it to use it again, with the control used.
 */
data class CompleteReuseListScenario(
    @JvmField val completeReuseListType: AnalyticsObject.CompleteReuseListType,
    @JvmField val listPage: AnalyticsPageName,
    @JvmField val completeReuseToolValue: AnalyticsObject.CompleteReuseToolValue
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.CompleteReuseList
    @JvmField val usage = UsageContext.CompleteReuseList
    /**
     * Always ListDetails, whatever page listPage names, so callers pass only the page and the two
     * choice values.
     */
    @JvmField val component = ComponentName.ListDetails
}
