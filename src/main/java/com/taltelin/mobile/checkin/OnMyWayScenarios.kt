/*
 * Records usage-analytics events for the "on my way" pickup check-in flow. Each function builds
 * one scenario object from fixed page, component and label values and passes it to
 * Telemetry.record, so the object holds no state and the code requires no call order.
 * onViewCreated, onMyWaySubmit and errorOnSubmit cover the on-my-way screen itself. The
 * navigateFrom functions record which entry point opened it: the home widget, the purchase list or
 * the order details.
 */
package com.taltelin.mobile.checkin

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

object OnMyWayScenarios {

    fun onMyWaySubmit() {
        Telemetry.record(
            StartNavigateScenario(
                AnalyticsPageName.OrderHistory.CheckInPickupOnMyWay,
                ComponentName.PickupCheckIn,
                UsageContext.Custom("on my way"),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    fun onViewCreated() {
        Telemetry.record(
            InitAppScenario(
                AnalyticsPageName.OrderHistory.CheckInPickupOnMyWay
            )
        )
    }

    /**
     * Wraps the single error in a one-element list under the OrderHistory error category. The code
     * arrives as a string and is passed through unchanged.
     */
    fun errorOnSubmit(errorMessage: String, url: String, code: String) {
        Telemetry.record(
            CustomerFacingServiceErrorScenario(
                ComponentName.PickupCheckIn,
                AnalyticsPageName.OrderHistory.CheckInPickupOnMyWay,
                listOf(
                    ErrorObject.CustomerFacingError(
                        AnalyticsObject.ErrorCategory.OrderHistory,
                        errorMessage,
                        url,
                        code
                    )
                )
            )
        )
    }

    /**
     * The details and list entry points are labelled "be there in 15!", while the home widget and
     * the submit event use "on my way".
     */
    fun navigateFromDetails() {
        Telemetry.record(
            StartNavigateScenario(
                AnalyticsPageName.OrderHistory.OrderDetailsWithinPending,
                ComponentName.OrderDetails,
                UsageContext.Custom("be there in 15!"),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Only this entry point reports a position, and it adds one before sending it, so a position
     * of 0 is recorded as 1 and a position of 4 as 5.
     */
    fun navigateFromList(position: Int) {
        Telemetry.record(
            StartNavigateScenario(
                AnalyticsPageName.OrderHistory.SingleViewPurchaseHistory,
                ComponentName.MyPurchases,
                UsageContext.Custom("be there in 15!"),
                StartNavigateExitApp.IsNotLeavingApp,
                position + 1
            )
        )
    }

    fun navigateFromHome() {
        Telemetry.record(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Home,
                ComponentName.PendingOrderWidget,
                UsageContext.Custom("on my way"),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }
}
