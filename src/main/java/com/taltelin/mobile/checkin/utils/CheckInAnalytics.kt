/*
 * Records usage-analytics events for the pickup check-in flow through Telemetry.record. It covers
 * the home alert, the three entry points, screen loads, a successful submit, a failed submit and
 * the confirmation load. Two private fields hold the component and page names that most events
 * share. The object keeps no other state, and nothing in the code enforces the order in which its
 * functions are called.
 */
package com.taltelin.mobile.checkin.utils

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

object CheckInAnalytics {
    /**
     * Typed as the specific subtypes rather than their parents, so these values can only be
     * PickupCheckIn and CheckInPickup.
     */
    private val componentName: ComponentName.PickupCheckIn = ComponentName.PickupCheckIn
    private val pageName: AnalyticsPageName.OrderHistory.CheckInPickup = AnalyticsPageName.OrderHistory.CheckInPickup

    /**
     * Raised on the home page, yet attributed to the check-in component, and tagged with the
     * PendingOrder alert type.
     */
    fun orderReadyToCheckIn() {
        Telemetry.record(
            DisplayAlertScenario(
                componentName,
                AnalyticsPageName.HomePages.Home,
                DisplayAlertMessage.Message("check in for pickup"),
                AnalyticsObject.AlertType.PendingOrder
            )
        )
    }

    /**
     * Unlike the on-my-way list navigation, this event carries no list position.
     */
    fun navigateFromList() {
        Telemetry.record(
            StartNavigateScenario(
                AnalyticsPageName.OrderHistory.SingleViewPurchaseHistory,
                ComponentName.MyPurchases,
                UsageContext.Custom("check in"),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * The home entry uses the PickupCheckIn component and the label "i'm here", while the list and
     * details entries use "check in".
     */
    fun navigateFromHome() {
        Telemetry.record(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Home,
                ComponentName.PickupCheckIn,
                UsageContext.Custom("i'm here"),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    fun navigateFromDetails() {
        Telemetry.record(
            StartNavigateScenario(
                AnalyticsPageName.OrderHistory.OrderDetailsWithinPending,
                ComponentName.OrderDetails,
                UsageContext.Custom("check in"),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    fun checkInLoaded() {
        Telemetry.record(
            InitAppScenario(
                pageName
            )
        )
    }

    /**
     * A successful submit is recorded as a navigation away from the check-in page, labelled
     * "finish check in".
     */
    fun submittedSuccessfully() {
        Telemetry.record(
            StartNavigateScenario(
                pageName,
                componentName,
                UsageContext.Custom("finish check in"),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    fun confirmationLoaded() {
        Telemetry.record(
            InitAppScenario(
                AnalyticsPageName.OrderHistory.CheckInSuccess
            )
        )
    }

    /**
     * The response code is converted to a string for the error object, so 500 is recorded as
     * "500". Errors are filed under the PickupCheckIn category, not OrderHistory.
     */
    fun submittedWithError(message: String, endpoint: String, responseCode: Int) {
        Telemetry.record(
            CustomerFacingServiceErrorScenario(
                componentName,
                pageName,
                listOf(
                    ErrorObject.CustomerFacingError(
                        AnalyticsObject.ErrorCategory.PickupCheckIn,
                        message,
                        endpoint,
                        responseCode.toString()
                    )
                )
            )
        )
    }
}
