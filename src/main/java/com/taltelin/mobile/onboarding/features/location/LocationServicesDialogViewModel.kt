/*
 * Backs the location services dialogs by exposing the banner's display text and the device
 * location state, sending the in-store location page's analytics and writing two onboarding
 * preferences. setPreferenceShown writes the flag that LocationOnboardingFeature.isEnabled reads,
 * so calling it stops that step from being offered again.
 */
package com.taltelin.mobile.onboarding.features.location

import android.content.Context

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.util.permission.PermissionUtil

import javax.inject.Inject

/**
 * View Models for the location services dialogs
 */
class LocationServicesDialogViewModel @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val taltelinBanner: TaltelinBanner,
    private val applicationContext: Context,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /***
     * Generic accessors
     */
    fun getBannerName(): String =
        taltelinBanner.displayText

    /**
     * Always returns false, whatever the injected state.
     */
    fun getSbgEnabled(): Boolean =
        false

    /**
     * Asks PermissionUtil on each call with the application context, and nothing is cached here.
     */
    fun isLocationEnabled(): Boolean {
        return PermissionUtil.isLocationEnabled(applicationContext)
    }

    /**
     * Analytics call for the in-store location page
     */
    fun sendInitApp() {
        // Reports only the InStoreLocation page name as loaded.
        val initScenario = InitAppScenario(
            AnalyticsPageName.HomePages.InStoreLocation
        )
        analyticsManager.sendScenarioAnalytics(initScenario)
    }

    /**
     * usageContext is wrapped as a custom usage context, and index passes through unchanged. Every
     * event is tagged with the location services modal as its component and as not leaving the
     * app.
     */
    fun sendNavigateAnalytic(usageContext: String, index: Int) {
        val scenario = StartNavigateScenario(
            AnalyticsPageName.HomePages.InStoreLocation,
            ComponentName.LocationServicesModal,
            UsageContext.Custom(usageContext),
            StartNavigateExitApp.IsNotLeavingApp,
            index
        )
        analyticsManager.sendScenarioAnalytics(scenario)
    }

    /**
     * Set onboarding preference to shown
     */
    fun setPreferenceShown() {
        preferencesManager.setBoolean("onboarding_shown_location_prompt_new", true)
    }

    fun setClickedEnablePref() {
        preferencesManager.setBoolean("onboarding_clicked_enable_location_settings", true)
    }
}
