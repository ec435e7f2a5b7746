/*
 * Holds the home-screen alert list and turns a click on the first alert into a navigation event
 * plus analytics. start() launches a coroutine in viewModelScope that fetches remote alerts and
 * posts them into LiveData. alertMessages reads that LiveData's current value, so a click before
 * the post lands sees an empty list and does nothing. A click posts one AlertNavigateType to a
 * SingleLiveEvent that the view observes. It then records a StartNavigateScenario tagged with the
 * first alert's severity colour.
 */
package com.taltelin.mobile.alerts.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.alerts.data.AlertNavigateType
import com.taltelin.mobile.alerts.data.AlertType
import com.taltelin.mobile.alerts.data.ImportantAlert
import com.taltelin.mobile.alerts.network.AmpAlertsServiceManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View Model for handling amp alert click actions.
 */
class ImportantAlertViewModel @Inject constructor(
    val banner: TaltelinBanner,
    private val ampAlertsServiceManager: AmpAlertsServiceManager,
    private val telemeter: Telemeter
) : ViewModel() {

    private val _navigateToAllAlerts = SingleLiveEvent<AlertNavigateType>()
    val navigateToAllAlerts: LiveData<AlertNavigateType> = _navigateToAllAlerts

    private val _alertMessagesLiveData = MutableLiveData<List<ImportantAlert>>()
    val alertMessagesLiveData: LiveData<List<ImportantAlert>> = _alertMessagesLiveData

    /**
     * Reads use the LiveData's current value, while writes use postValue. A value set here is not
     * readable until the main thread applies the post, so a read right after a set may still
     * return the old list.
     */
    var alertMessages: List<ImportantAlert>
        get() = _alertMessagesLiveData.value ?: emptyList()
        set(value) {
            _alertMessagesLiveData.postValue(value)
        }

    /**
     * Starts loading the remote alerts into [alertMessages].
     */
    fun start(): Job {
        return viewModelScope.launch {
            alertMessages = ampAlertsServiceManager.getRemoteAlerts()
        }
    }

    fun hasMultipleAlerts() = alertMessages.size > 1

    /**
     * Navigates for the clicked alert and sends the analytics event; returns null when there is no alert.
     */
    fun onAlertLinkClick(linkText: String): Unit? {
        val alert = homeScreenAlert() ?: return null
        val link = alert.link

        link?.let { itemLink ->
            when {
                // When more than one alert exists, the click always opens the alert detail screen,
                // even if the first alert has a deep link or web link.
                hasMultipleAlerts() -> {
                    _navigateToAllAlerts.postValue(AlertNavigateType.AlertDetail)
                }
                // With a single alert, a non-blank deep link wins over a non-blank web link. If
                // neither is usable, or the alert has no link at all, the detail screen is shown.
                !itemLink.deepLink.isNullOrBlank() -> {
                    _navigateToAllAlerts.postValue(AlertNavigateType.DeepLink(itemLink.deepLink))
                }
                !itemLink.to.isNullOrBlank() -> {
                    _navigateToAllAlerts.postValue(AlertNavigateType.WebLink(itemLink.to))
                }
                else -> {
                    _navigateToAllAlerts.postValue(AlertNavigateType.AlertDetail)
                }
            }
        } ?: _navigateToAllAlerts.postValue(AlertNavigateType.AlertDetail)

        // Runs only when an alert exists. The method then returns Unit, and it returns null when
        // the list is empty, so callers can tell whether the click was handled.
        sendAlertLinkClickAnalytics(linkText, getComponentName(alert.alertType))
        return Unit
    }

    fun getComponentName(alertType: AlertType): ComponentName {
        return when (alertType) {
            AlertType.Info -> ComponentName.BlueFlashBar
            AlertType.Warning -> ComponentName.YellowFlashBar
            AlertType.Error -> ComponentName.RedFlashBar
            else -> ComponentName.BlueFlashBar
        }
    }

    /**
     * Tags the event with the home page and always marks the alert as an announcement.
     */
    fun sendAlertDisplayAnalytics(
        message: String,
        componentName: ComponentName
    ) {
        telemeter.record(
            DisplayAlertScenario(
                scenarioComponentName = componentName,
                scenarioPageName = AnalyticsPageName.HomePages.Home,
                displayAlertMessage = DisplayAlertMessage.Message(message),
                alert = AnalyticsObject.AlertType.Announcement
            )
        )
    }

    private fun sendAlertLinkClickAnalytics(
        linkText: String,
        componentName: ComponentName
    ) {
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.HomePages.Home,
                componentName = componentName,
                usageContext = UsageContext.Custom(linkText),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Only the first alert is ever acted on or reported. This is null when nothing has loaded.
     */
    private fun homeScreenAlert() = alertMessages.firstOrNull()
}
