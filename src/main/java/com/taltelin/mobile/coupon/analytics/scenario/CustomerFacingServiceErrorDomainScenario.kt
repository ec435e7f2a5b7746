/*
 * Turns a coupon service error the customer saw into analytics parameters. The class holds the
 * scope, the error text and the optional endpoint and response code, and parameters passes them to
 * CustomerFacingServiceErrorScenario, which builds the map.
 */
package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCustomerFacingServiceError

/**
 * A coupon service error shown to the customer, e.g. a failed clip.
 */
data class CustomerFacingServiceErrorDomainScenario(
    val scope: AnalyticsScopeWithCustomerFacingServiceError,
    val errorDescription: String,
    val endpoint: String?,
    val responseCode: String?
) : Scenario {
    /**
     * Rebuilt on each read. The error list always holds exactly one entry tagged with the Coupon
     * error category, and a null endpoint or response code is passed on as null.
     */
    override val parameters: Map<String, Any?>
        get() = CustomerFacingServiceErrorScenario(
            scope.componentName,
            scope.pageName,
            listOf(
                ErrorObject.CustomerFacingError(
                    AnalyticsObject.ErrorCategory.Coupon,
                    errorDescription,
                    endpoint,
                    responseCode
                )
            )
        ).parameters
}
