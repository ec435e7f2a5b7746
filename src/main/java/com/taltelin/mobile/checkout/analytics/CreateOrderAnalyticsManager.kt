/*
 * Sends the analytics for a failed order creation, wrapping the failure in a customer-facing
 * service error scenario. The scenario's page comes from the modality of the current
 * ClickListCheckout, so pickup and delivery can report different review pages.
 */
package com.taltelin.mobile.checkout.analytics

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError
import com.taltelin.mobile.checkout.ui.checkoutReviewPageName
import javax.inject.Inject

/**
 * Analytics of creating the order.
 */
class CreateOrderAnalyticsManager @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val clickListCheckout: ClickListCheckout
) {

    /**
     * Creating the order failed with [reason] at [endpoint] ([responseCode]) and the customer was
     * told.
     */
    fun fireUserFacingCreateOrderError(endpoint: String?, responseCode: String?, reason: String) {
        // The scenario is built inside the lambda given to sendScenarioAnalyticsOrLogError rather
        // than before the call.
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // The scenario names checkout step 2 as the component and holds exactly one error
            // object, with the checkout category, the reason, the endpoint and the response code;
            // endpoint and responseCode may be null.
            CustomerFacingServiceErrorScenario(
                ComponentName.CheckoutStep2,
                clickListCheckout.modalityType.checkoutReviewPageName(),
                listOf(
                    ErrorObject.CustomerFacingError(
                        AnalyticsObject.ErrorCategory.Checkout,
                        reason,
                        endpoint,
                        responseCode
                    )
                )
            )
        }
    }
}
