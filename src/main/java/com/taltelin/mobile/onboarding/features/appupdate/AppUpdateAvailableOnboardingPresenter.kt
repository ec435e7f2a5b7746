/*
 * Handles the app update dialog's choices. Each button sets an OK result and sends
 * UpdateAppScenario analytics, with true for update now and false for later. It then either opens
 * the store or closes the screen. leaveOnboarding stores the current time through
 * AppUpdateDisplayUtil, restarting the two-week interval.
 */
package com.taltelin.mobile.onboarding.features.appupdate

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdateAppScenario
import com.taltelin.mobile.onboarding.app_update_available.AppUpdateDisplayUtil
import javax.inject.Inject

/**
 * App Update Available Onboarding Presenter class.
 */
class AppUpdateAvailableOnboardingPresenter @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val appUpdateDisplayUtil: AppUpdateDisplayUtil
) : AppUpdateAvailableOnboardingContract.Presenter() {

    override fun updateAppNowClicked() {
        // The result is set first because both navigation calls finish the host activity, and the
        // result must be set before the activity finishes.
        viewOrThrow.setResultOkForResumeOnboarding()
        analyticsManager.sendScenarioAnalytics(
            UpdateAppScenario(
                AnalyticsPageName.Onboarding.OnboardingPage,
                true
            )
        )
        viewOrThrow.takeUserToPlayStoreToUpdateApp()
    }

    override fun updateAppLaterClicked() {
        viewOrThrow.setResultOkForResumeOnboarding()
        analyticsManager.sendScenarioAnalytics(
            UpdateAppScenario(
                AnalyticsPageName.Onboarding.OnboardingPage,
                false
            )
        )
        viewOrThrow.dismissAppUpdateScreen()
    }

    override fun leaveOnboarding() {
        appUpdateDisplayUtil.setAppUpdateDialogShown(System.currentTimeMillis())
    }
}
