/*
 * Reports the start of adding a prescription as a Scenario. The caller picks the starting
 * component from the sealed AddAScriptStartComponent, which limits it to the names that class
 * lists. The patient type is reported as given.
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
 * The customer started adding a prescription, as a guest or as an existing patient.
 */
data class AddAScriptStartScenario(
    @JvmField val pageName: AnalyticsPageName,
    val componentName: AddAScriptStartComponent,
    @JvmField val patientType: AnalyticsObject.PatientType
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.AddAScriptStart
    @JvmField val usage = UsageContext.AddAScriptStart
    /**
     * Unwrapped here so the public field holds a ComponentName. For MyPrescriptions this is
     * ComponentName.MyPrescriptions.
     */
    @JvmField val component: ComponentName = componentName.value
}
