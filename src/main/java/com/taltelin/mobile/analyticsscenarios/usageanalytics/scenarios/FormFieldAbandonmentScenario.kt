/*
 * Describes one form-field abandonment for analytics. The caller gives the page, component, field
 * and form, and the class derives the event, component name, usage context and action from them.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import kotlin.jvm.JvmField

data class FormFieldAbandonmentScenario(
    @JvmField val pageName: AnalyticsPageName,
    val component: FormFieldAbandonmentComponent,
    @JvmField val formFieldName: AnalyticsObject.FormFieldName,
    @JvmField val formName: AnalyticsObject.FormName
) : Scenario {

    /**
     * These derived fields sit in the class body, so the data class's equals, hashCode and
     * toString ignore them.
     */
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.FormFieldAbandonment
    /**
     * Unwraps the sealed component, so AccountSummary gives ComponentName.AccountSummary.
     */
    @JvmField val componentName = component.value
    @JvmField val usage = UsageContext.FormFieldAbandonment
    /**
     * Initializers run in declaration order, so this must stay below usage, whose value it reuses.
     */
    @JvmField val myAction = AnalyticsKey.MyAction(usage.value)
}
