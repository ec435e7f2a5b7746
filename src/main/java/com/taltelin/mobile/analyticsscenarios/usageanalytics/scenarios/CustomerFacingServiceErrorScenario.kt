package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * A service error was shown to the customer on [pageName], in [component]. Each error is
 * reported with its category, description, endpoint and response code.
 */
data class CustomerFacingServiceErrorScenario(
    @JvmField val component: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    val errors: List<ErrorObject>
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.2")
    @JvmField val event = EventName.CustomerFacingServiceError
    @JvmField val usage = UsageContext.CustomerFacingServiceError

    /**
     * The errors' entries in list order.
     */
    @JvmField val errorArray = AnalyticsKey.ErrorArray(errors.map { it.parameters })
}
