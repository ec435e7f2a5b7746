/*
 * Describes the create-account start event. The caller supplies the component and the page, while
 * the schema version, event name and usage context are fixed.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * A scenario representing a start create account event
 */
data class CreateAccountStartScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName
) : Scenario {

    /**
     * Body properties are left out of the data class's equals and copy. Two instances are
     * therefore equal whenever componentName and pageName match.
     */
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.CreateAccountStart
    @JvmField val usage = UsageContext.CreateAccount
}
