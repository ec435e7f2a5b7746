/*
 * Fixes every argument of a DisplayAlertScenario and takes its Scenario behavior by delegation.
 * The class adds no members of its own, so each instance reports the same pending order widget
 * announcement on the home page.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario

/**
 * The home screen's active orders carousel looked for an in-store reservation to announce in its
 * pending order widget.
 */
internal class FireDisplayAlertScenario : Scenario by DisplayAlertScenario(
    ComponentName.PendingOrderWidget,
    AnalyticsPageName.HomePages.Home,
    DisplayAlertMessage.Message(IN_STORE_RESERVATION_MESSAGE),
    AnalyticsObject.AlertType.Announcement
) {
    private companion object {
        /**
         * Wrapped in DisplayAlertMessage.Message as the alert text the scenario reports.
         */
        const val IN_STORE_RESERVATION_MESSAGE = "in store reservation"
    }
}
