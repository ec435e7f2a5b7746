/*
 * Describes an accept-and-continue event as a Scenario: a fixed schema version, event and usage
 * context, the page passed in, and entries derived from the given component. The raw component is
 * an ordinary Kotlin property with a getter, so only its ComponentName and, for account linking,
 * the link result are exposed as public fields.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer accepted and continued from [component].
 */
data class AcceptAndContinueScenario(
    val component: AcceptAndContinueComponent,
    @JvmField val pageName: AnalyticsPageName
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.AcceptAndContinue
    @JvmField val usage = UsageContext.AcceptAndContinue
    /**
     * Taken from the sealed component's value, so the reported name follows whichever component
     * type the caller passed.
     */
    @JvmField val componentName: ComponentName = component.value

    /**
     * Whether linking succeeded, for the account linking component.
     */
    @JvmField val accountLinked: AnalyticsKey.AccountLinked? =
        (component as? AcceptAndContinueComponent.InstacartAccount)?.let { AnalyticsKey.AccountLinked(it.showSuccess) }
}
