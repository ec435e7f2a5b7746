/*
 * Records a date-of-birth submission for an age check. The caller picks one of the nested
 * SubmitDOBComponentName objects, and its value becomes the component field. This means the event
 * can only be sent from the components listed there. The page comes from the caller, while
 * version, event and usage are fixed.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer submitted their date of birth to verify their age.
 */
data class SubmitDOBScenario(
    val componentName: SubmitDOBComponentName,
    @JvmField val pageName: AnalyticsPageName
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.SubmitDOB
    @JvmField val usage = UsageContext.SubmitDOB
    /**
     * Unwrapped once, at construction. Each nested object maps to the component name of the same
     * name.
     */
    @JvmField val component: ComponentName = componentName.value

    /**
     * The components a date of birth can be submitted from.
     */
    sealed class SubmitDOBComponentName(val value: ComponentName) {

        object CheckoutStep1 : SubmitDOBComponentName(ComponentName.CheckoutStep1)

        object GuestStatusTracker : SubmitDOBComponentName(ComponentName.GuestStatusTracker)
    }
}
