/*
 * Reports analytics events for the privacy disclosure screen and starts the fraud-check service.
 * Each public method launches its own coroutine in viewModelScope, so unfinished work is cancelled
 * when the view model is cleared, and the method returns that Job. Every analytics event goes
 * through analyticsManager.sendScenarioAnalytics with the PrivacyModal page and the
 * PrivacyDisclosure component. The methods share no mutable state, so the caller may call them in
 * any order.
 */
package com.taltelin.mobile.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.adobe.mobile.Visitor
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Disclosure page view model class.
 */
class DisclosureActivityViewModel @Inject constructor(
    private val inAuthFraudService: InAuthFraudService,
    private val analyticsManager: AnalyticsManager,
    private val banner: TaltelinBanner
) : ViewModel() {

    /**
     * Start the InAuth service in the background.
     */
    fun startFraudCheckService() = viewModelScope.launch {
        // Because this runs in viewModelScope, initialization is cancelled if the view model is
        // cleared before it completes; the returned Job lets the caller wait for it or cancel it.
        inAuthFraudService.initialize()
    }

    /**
     * Sends any analytics necessary to initialize the app.
     */
    fun sendInitAnalytics() = viewModelScope.launch {
        // Both sends run in one coroutine, one after the other, so the app-init scenario is issued
        // before the alert-display scenario.
        analyticsManager.sendScenarioAnalytics(
            scenario = InitAppScenario(AnalyticsPageName.Disclosure.PrivacyModal)
        )
        // This reports that the privacy disclosure alert was shown, and it carries the fixed
        // PRIVACY_POLICY_UPDATE message text.
        analyticsManager.sendScenarioAnalytics(
            scenario = DisplayAlertScenario(
                scenarioComponentName = ComponentName.PrivacyDisclosure,
                scenarioPageName = AnalyticsPageName.Disclosure.PrivacyModal,
                displayAlertMessage = DisplayAlertMessage.Message(PRIVACY_POLICY_UPDATE),
                alert = AnalyticsObject.AlertType.PrivacyDisclosure
            )
        )
    }

    /**
     * Sends any analytics necessary when a user clicks on the Privacy Policy link.
     */
    fun sendPrivacyPolicyClickAnalytic(usageContext: String) = viewModelScope.launch {
        // The click is flagged as leaving the app, and the event carries the banner's privacy
        // policy URL after it passes through Visitor.appendToURL. The caller's usageContext string
        // is wrapped as a custom usage context.
        analyticsManager.sendScenarioAnalytics(
            scenario = StartNavigateScenario(
                pageName = AnalyticsPageName.Disclosure.PrivacyModal,
                componentName = ComponentName.PrivacyDisclosure,
                usageContext = UsageContext.Custom(usageContext),
                isLeavingApp = StartNavigateExitApp.IsLeavingApp(
                    Visitor.appendToURL(banner.privacyPolicyUrl)
                )
            )
        )
    }

    /**
     * Sends any analytics necessary when a user clicks on the Proceed button.
     */
    fun sendProceedClickAnalytic(usageContext: String) = viewModelScope.launch {
        // This event has the same shape as the privacy link click but is flagged IsNotLeavingApp,
        // so no destination URL is attached.
        analyticsManager.sendScenarioAnalytics(
            scenario = StartNavigateScenario(
                pageName = AnalyticsPageName.Disclosure.PrivacyModal,
                componentName = ComponentName.PrivacyDisclosure,
                usageContext = UsageContext.Custom(usageContext),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    companion object {
        /**
         * This is the message text reported by the alert scenario in sendInitAnalytics.
         */
        private const val PRIVACY_POLICY_UPDATE = "privacy policy update"
    }
}
