/*
 * Turns reservation screen events into telemetry records on the home page. The three navigation
 * events share sendNavigation and differ only in component and usage context, and none of them
 * leaves the app. Failures are recorded as a customer-facing service error that carries one
 * in-store error object.
 */
package com.taltelin.mobile.instorereservation.analytics

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import javax.inject.Inject

/**
 * Analytics of the in-store reservation screens, reported from the home page.
 */
class ReservationAnalyticsWrapper @Inject constructor(
    private val telemeter: Telemeter
) {

    /**
     * The customer opened the reservation window from the reservation alert.
     */
    fun sendOpenReservation() {
        // Opening from the alert and reserving share the "reserve time" context; only the
        // component name tells them apart.
        sendNavigation(ComponentName.ReservationAlert, USAGE_RESERVE_TIME)
    }

    /**
     * The customer reserved a time in the reservation window.
     */
    fun sendReserveTime() {
        sendNavigation(ComponentName.ReserveTime, USAGE_RESERVE_TIME)
    }

    /**
     * The customer closed the reservation window without reserving.
     */
    fun sendCloseReservation() {
        // Closing is reported against the reservations modal with the "close" context.
        sendNavigation(ComponentName.ReservationsModal, USAGE_CLOSE)
    }

    /**
     * A reservation call failed and the customer was shown [description].
     */
    fun sendReservationError(description: String, endpoint: String?, responseCode: Int?) {
        // The response code is sent as text, e.g. 503 becomes "503", and a null code stays null.
        telemeter.record(
            CustomerFacingServiceErrorScenario(
                component = ComponentName.Reservation,
                pageName = AnalyticsPageName.HomePages.Home,
                errors = listOf(
                    ErrorObject.CustomerFacingError(
                        category = AnalyticsObject.ErrorCategory.InStore,
                        description = description,
                        endpoint = endpoint,
                        responseCode = responseCode?.toString()
                    )
                )
            )
        )
    }

    /**
     * Every navigation event is recorded against the home page, since that is where the
     * reservation screens are shown.
     */
    private fun sendNavigation(componentName: ComponentName, usageContext: String) {
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.HomePages.Home,
                componentName = componentName,
                usageContext = UsageContext.Custom(usageContext),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    companion object {
        /**
         * Free-text usage contexts, wrapped in UsageContext.Custom when sent.
         */
        private const val USAGE_RESERVE_TIME = "reserve time"
        private const val USAGE_CLOSE = "close"
    }
}
