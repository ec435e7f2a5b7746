package com.taltelin.mobile.checkout.extensions

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Builds the scenario and sends it; a failure while building or sending is recorded instead of
 * breaking the checkout flow.
 */
fun AnalyticsManager.sendScenarioAnalyticsOrLogError(buildScenario: () -> Scenario) {
    try {
        sendScenarioAnalytics(buildScenario())
    } catch (e: Exception) {
        Telemetry.record(e)
    }
}
