/*
 * Records rejected customer input as analytics values. The caller passes the ComponentName and
 * page directly rather than through a sealed component wrapper, together with a list of
 * ErrorObjects. The body adds the fixed schema version, event and usage context, and collects each
 * error's parameters into one array.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer's input was rejected on [pageName], in [componentName], for example an invalid
 * entry in a form.
 */
data class UserConstraintErrorScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    val errors: List<ErrorObject>
) : Scenario {
    /**
     * These three values are set in the class body, not taken from the constructor, so every
     * instance reports the same version, event and usage context.
     */
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.1")
    @JvmField val event = EventName.UserConstraintError
    @JvmField val usage = UsageContext.UserConstraintError

    /**
     * The errors' entries in list order.
     */
    @JvmField val errorArray = AnalyticsKey.ErrorArray(errors.map { it.parameters })
}
