package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Scenario used to notify that the shopper has started a sign in.
 *
 * @param pageName Page where the shopper has clicked this button.
 * @param componentName Defines which entity has triggered the action.
 */
data class SignInStartScenario(
    @JvmField val pageName: AnalyticsPageName,
    val componentName: SignInStartComponent
) : Scenario {
    /**
     * Fixed for this scenario type; the shopper input cannot change it.
     */
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.1")
    @JvmField val event = EventName.SignIn
    /**
     * Resolved once at construction so Java callers read it as a field. As a body property it is
     * left out of the data class equals, hashCode and toString.
     */
    @JvmField val component = componentName.component
    @JvmField val usage = UsageContext.SignIn
}
