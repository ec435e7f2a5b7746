/*
 * Describes the second create-account step and carries only the page. The version, event,
 * component and usage context are constants that are the same for every instance.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * A scenario representing a create account second step event
 */
data class CreateAccountStep2Scenario(
    @JvmField val pageName: AnalyticsPageName
) : Scenario {

    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    /**
     * Only this event name and the usage context below differ from step one.
     */
    @JvmField val event = EventName.CreateAccountStep2
    @JvmField val component = ComponentName.CreateAccount
    /**
     * Not part of equals or hashCode, since it is declared in the class body.
     */
    @JvmField val usage = UsageContext.CreateAccountStep2
}
