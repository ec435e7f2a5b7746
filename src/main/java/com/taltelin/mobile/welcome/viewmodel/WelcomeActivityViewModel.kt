package com.taltelin.mobile.welcome.viewmodel

import androidx.lifecycle.ViewModel
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CreateAccountStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.store.StoreManagerComponent
import javax.inject.Inject

/**
 * View model which maintains [WelcomeActivity] state and provides necessary methods for gathering
 * analytics data associated with this View and interfaces that must be accessed by the View.
 */
class WelcomeActivityViewModel @Inject constructor(
    private val taltelinBanner: TaltelinBanner,
    private val telemeter: Telemeter,
    private val storeManager: StoreManagerComponent,
    private val networkMonitor: NetworkMonitor
) : ViewModel() {

    fun getLogoLaunchResourceId(): Int = taltelinBanner.logoLaunchResourceId

    fun getBannerKey(): String = taltelinBanner.bannerKey

    /**
     * True only when the store manager reports no preferred store.
     */
    fun noPreferredStore(): Boolean = storeManager.preferredStore == null

    fun isNetworkAvailable(): Boolean {
        return networkMonitor.isConnected()
    }

    /**
     * Records a [CreateAccountStartScenario] with [telemeter]. This records that a user has begun
     * the create account flow.
     */
    fun sendCreateAccountStartScenario() {
        // The component comes first and the page name second. StartNavigateScenario below takes
        // them in the opposite order.
        val scenario = CreateAccountStartScenario(
            ComponentName.WelcomeScreen,
            AnalyticsPageName.HomePages.WelcomeScreen
        )
        telemeter.record(scenario)
    }

    /**
     * Records a [StartNavigateScenario] with [telemeter]. This records a user's choice to not
     * complete the current flow.
     */
    fun sendNotNowStartScenario() {
        // Page name first, then component. The usage context carries the fixed label, and the flag
        // records that the user stays in the app.
        val scenario = StartNavigateScenario(
            AnalyticsPageName.HomePages.WelcomeScreen,
            ComponentName.WelcomeScreen,
            UsageContext.Custom(NO_THANKS_TEXT),
            StartNavigateExitApp.IsNotLeavingApp
        )
        telemeter.record(scenario)
    }

    companion object {
        /**
         * This text is sent verbatim as the custom usage context. Changing it changes the recorded
         * analytics value.
         */
        private const val NO_THANKS_TEXT = "no thanks"
    }
}
