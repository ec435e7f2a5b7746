/*
 * Turns a failed coupon service call into one non-customer-facing error scenario for telemetry,
 * carrying the exception's endpoint and HTTP status under the coupon error category.
 */
package com.taltelin.mobile.coupon.reformation.analytics

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.NonCustomerFacingServiceErrorScenario
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject

/**
 * Reports failed calls of the coupon service that the customer doesn't see as an error (e.g. a
 * background refresh).
 */
class CouponServiceAnalyticsInteractor @Inject constructor() {

    /**
     * Called with the exception before it is rethrown, as the coupon load in
     * CouponRefreshInteractor does. The report has no correlation id, so only the endpoint and
     * status identify the failure.
     */
    fun recordServiceError(exception: ApplicationException) {
        Telemetry.record(
            NonCustomerFacingServiceErrorScenario(
                listOf(
                    ErrorObject.NonCustomerFacingError(
                        category = AnalyticsObject.ErrorCategory.Coupon,
                        endpoint = exception.endpoint,
                        responseCode = exception.httpStatus,
                        failedCorrelationId = null
                    )
                )
            )
        )
    }
}
