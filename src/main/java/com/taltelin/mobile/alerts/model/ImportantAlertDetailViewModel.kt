/*
 * Records usage analytics for the alert details page through the injected Telemeter: a page-init
 * event, an alert-display event and an in-app link-navigation event. The alert's severity is
 * mapped to a flash-bar component name, which tags both the display and the link events. No state
 * is kept between calls, so the methods can run in any order.
 */
package com.taltelin.mobile.alerts.model

import androidx.lifecycle.ViewModel

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.alerts.data.AlertType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

import javax.inject.Inject

@SuppressWarnings("TooManyFunctions")
class ImportantAlertDetailViewModel @Inject constructor(
    val telemeter: Telemeter
) : ViewModel() {

    /**
     * Maps severity to a colour-coded component. Any other AlertType falls back to the blue bar,
     * so Info and unknown types report the same name.
     */
    fun getComponentName(alertType: AlertType): ComponentName {
        return when (alertType) {
            AlertType.Info -> ComponentName.BlueFlashBar
            AlertType.Warning -> ComponentName.YellowFlashBar
            AlertType.Error -> ComponentName.RedFlashBar
            else -> ComponentName.BlueFlashBar
        }
    }

    fun sendInitAppEvent() {
        telemeter.record(
            InitAppScenario(
                pageName = AnalyticsPageName.AppPageName.AlertDetails
            )
        )
    }

    /**
     * The message text goes into the event as given, and the alert is always tagged as an
     * announcement, whatever its severity.
     */
    fun sendAlertDisplayAnalytics(
        message: String,
        alertType: AlertType
    ) {
        telemeter.record(
            DisplayAlertScenario(
                scenarioComponentName = getComponentName(alertType),
                scenarioPageName = AnalyticsPageName.AppPageName.AlertDetails,
                displayAlertMessage = DisplayAlertMessage.Message(message),
                alert = AnalyticsObject.AlertType.Announcement
            )
        )
    }

    /**
     * Link clicks are logged with the link text as custom usage context and are always marked as
     * not leaving the app.
     */
    fun sendAlertLinkClickAnalytics(
        linkText: String,
        alertType: AlertType
    ) {
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.AppPageName.AlertDetails,
                componentName = getComponentName(alertType),
                usageContext = UsageContext.Custom(linkText),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }
}
