package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Service errors the customer did not see, reported with the correlation id of the failed
 * request. They belong to no page or component.
 */
data class NonCustomerFacingServiceErrorScenario(
    val errors: List<ErrorObject.NonCustomerFacingError>
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.1")
    @JvmField val event = EventName.NonCustomerFacingServiceError
    @JvmField val usage = UsageContext.NonCustomerFacingServiceError

    /**
     * The errors' entries in list order.
     */
    @JvmField val errorArray = AnalyticsKey.ErrorArray(errors.map { it.parameters })
}
