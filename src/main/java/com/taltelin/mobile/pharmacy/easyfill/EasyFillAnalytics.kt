package com.taltelin.mobile.pharmacy.easyfill

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario

/**
 * Analytics of the easy-fill screens.
 */
class EasyFillAnalytics(private val analyticsManager: AnalyticsManager) {

    /** The easy-fill entry opened; it is reached from the pharmacy's prescriptions pages. */
    fun sendEasyFillInitApp() {
        analyticsManager.sendScenarioAnalytics(InitAppScenario(AnalyticsPageName.Rx.MyPrescriptions))
    }

    /** An easy-fill refill was placed and its confirmation shows. */
    fun sendEasyFillConfirmationInitApp() {
        analyticsManager.sendScenarioAnalytics(InitAppScenario(AnalyticsPageName.Rx.OrderConfirmation))
    }
}
