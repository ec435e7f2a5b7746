/*
 * Describes the first create-account step, where only the page varies. The schema version, event,
 * component and usage context are constants shared by every instance.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * A scenario representing a create account first step event
 */
data class CreateAccountStep1Scenario(
    @JvmField val pageName: AnalyticsPageName
) : Scenario {

    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.CreateAccountStep1
    /**
     * The component is fixed here, unlike in the start scenario, where the caller chooses it.
     */
    @JvmField val component = ComponentName.CreateAccount
    @JvmField val usage = UsageContext.CreateAccountStep1
}
