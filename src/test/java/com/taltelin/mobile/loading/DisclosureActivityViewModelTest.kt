/*
 * Checks what DisclosureActivityViewModel sends to analytics and whether it starts the fraud
 * check. The fraud service counts initialize calls, and the analytics manager keeps each scenario
 * it is sent, in order. The test calls the three view model methods, then idles the main looper
 * before reading what was recorded.
 */
package com.taltelin.mobile.loading

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DisclosureActivityViewModelTest {

    private val sent = mutableListOf<Scenario>()
    private var fraudChecks = 0
    private val viewModel = DisclosureActivityViewModel(
        object : InAuthFraudService {
            override suspend fun initialize() { fraudChecks++ }
            override suspend fun sendLogs(transactionId: String) = Unit
            override suspend fun awaitSendLogs(timeoutMillis: Long) = Unit
        },
        object : AnalyticsManager {
            override fun sendScenarioAnalytics(scenario: Scenario) { sent += scenario }
            override fun onAppCreate() = Unit
        },
        Banners.BUILD
    )

    @Test
    fun theDisclosureReportsItsPageViewThenThePrivacyAlertThenTheProceedTap() {
        viewModel.sendInitAnalytics()
        viewModel.sendProceedClickAnalytic("proceed")
        viewModel.startFraudCheckService()
        ShadowLooper.idleMainLooper()

        // Destructuring takes the first three scenarios in send order, so each check reads the map
        // of one particular call. Fewer than three scenarios makes it throw.
        val (pageView, alert, proceed) = sent.map { it.parameters }
        assertEquals("init-app", pageView["scenarioName"])
        assertEquals("app:disclosure:privacy-policy", pageView["pageName"])
        assertEquals("display-alert", alert["scenarioName"])
        assertEquals("privacy disclosure", alert["alertType"])
        assertEquals("privacy policy update", alert["alertMessage"])
        assertEquals("start-navigate", proceed["scenarioName"])
        assertEquals("proceed", proceed["usageContext"])
        // exitApp must be the Boolean false for the equality to hold; a string would not match.
        assertEquals(false, proceed["exitApp"])
        // Starting the fraud check must call initialize exactly once.
        assertEquals(1, fraudChecks)
    }
}
