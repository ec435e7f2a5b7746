/*
 * Checks the analytics that ImportantAlertDetailViewModel sends through its Telemeter. A fake
 * Telemeter appends each single scenario to a list, and each vararg call as one list, so the test
 * can check what was recorded and in what order. The scoped record call throws, so any path that
 * uses it fails the test. Severity picks the flash bar component: Info and Success are blue,
 * Warning is yellow and Error is red.
 */
package com.taltelin.mobile.alerts.model

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.alerts.data.AlertType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The important-alert detail screen's analytics: the screen start, the alert shown in the colour
 * of its severity, and a tap on its link.
 */
class ImportantAlertDetailViewModelTest {

    /**
     * Records in call order; the assertions index into it.
     */
    private val recorded = mutableListOf<Any?>()
    private val viewModel = ImportantAlertDetailViewModel(object : Telemeter {
        override fun record(scenario: Any?) { recorded.add(scenario) }
        override fun record(vararg facets: Any?) { recorded.add(facets.toList()) }
        override fun <T> record(name: String, block: Telemetry.Scope.() -> T): T = error("not used")
    })

    @Test
    fun anAlertShownOnTheDetailScreenIsReported() {
        viewModel.sendInitAppEvent()
        viewModel.sendAlertDisplayAnalytics("Stores close early today", AlertType.Warning)
        // Error severity is passed here so the click's component is checked as red, unlike the
        // yellow display before it.
        viewModel.sendAlertLinkClickAnalytics("See hours", AlertType.Error)

        assertEquals(InitAppScenario(pageName = AnalyticsPageName.AppPageName.AlertDetails), recorded[0])
        // The warning alert is reported with the Announcement alert type and its message text.
        assertEquals(
            DisplayAlertScenario(
                ComponentName.YellowFlashBar, AnalyticsPageName.AppPageName.AlertDetails,
                DisplayAlertMessage.Message("Stores close early today"), AnalyticsObject.AlertType.Announcement
            ),
            recorded[1]
        )
        val click = recorded[2] as StartNavigateScenario
        assertEquals(AnalyticsPageName.AppPageName.AlertDetails, click.pageName)
        assertEquals(ComponentName.RedFlashBar, click.componentName)
        // The link text is reported as the usage context.
        assertEquals("See hours", click.usageContext.value)
        assertEquals(StartNavigateExitApp.IsNotLeavingApp, click.isLeavingApp)
        // No scenario beyond the three calls may be recorded.
        assertEquals(3, recorded.size)
    }

    @Test
    fun eachSeverityHasItsFlashBarColour() {
        assertEquals(
            listOf(ComponentName.BlueFlashBar, ComponentName.YellowFlashBar, ComponentName.RedFlashBar, ComponentName.BlueFlashBar),
            listOf(AlertType.Info, AlertType.Warning, AlertType.Error, AlertType.Success).map { viewModel.getComponentName(it) }
        )
    }
}
