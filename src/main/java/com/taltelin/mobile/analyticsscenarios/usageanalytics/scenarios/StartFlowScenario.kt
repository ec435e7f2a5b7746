/*
 * Builds the analytics record for a start-flow event from a page name and a StartFlowComponent.
 * The schema version, event name and usage context are the same for every instance. The component,
 * phoneNumberExists and paypalAvailable values are derived once, at construction, from
 * componentName. All of these are exposed as public JVM fields.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

data class StartFlowScenario(
    @JvmField val pageName: AnalyticsPageName,
    val componentName: StartFlowComponent
): Scenario {

    /**
     * This is declared in the class body rather than the constructor, like the fields below it, so
     * the data class's equals, hashCode and copy ignore it.
     */
    @JvmField
    val version: AnalyticsKey.SchemaVersion = AnalyticsKey.SchemaVersion("0.1.1")

    @JvmField
    val event: EventName.StartFlow = EventName.StartFlow

    @JvmField
    val usage: UsageContext.StartFlow = UsageContext.StartFlow

    /**
     * For example, SignIn yields ComponentName.SignIn.
     */
    @JvmField
    val component: ComponentName = componentName.value

    /**
     * The safe cast yields null for every case except VerifyPhone, so SignIn, for example, leaves
     * this field null.
     */
    @JvmField
    val phoneNumberExists: AnalyticsObject.StartFlowVerifyPhone? =
        (componentName as? StartFlowComponent.VerifyPhone)?.phoneNumberExists

    /**
     * This is wrapped only when the component supplies a value: CashOutPaypal(true) gives
     * PaypalAvailable(true), while SignIn leaves it null.
     */
    @JvmField
    val paypalAvailable: AnalyticsKey.PaypalAvailable? =
        componentName.paypalAvailable?.let {
            AnalyticsKey.PaypalAvailable(it)
        }
}
