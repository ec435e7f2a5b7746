/*
 * Adds the two-factor and app-update features to the shared onboarding queue, then launches the
 * highest-priority enabled feature, if any.
 */
package com.taltelin.mobile.onboarding

import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.onboarding.features.TwoFactorOnboardingFeature
import com.taltelin.mobile.onboarding.features.appupdate.AppUpdateOnboardingFeature
import javax.inject.Inject

class OnboardingClient @Inject constructor(
    private val onboardingManager: OnboardingManager,
    private val twoFactorOnboardingFeature: TwoFactorOnboardingFeature,
    private val appUpdateOnboardingFeature: AppUpdateOnboardingFeature
) {

    fun launchOnboarding(activity: FragmentActivity) {
        addAppModuleFeatures()
        val nextFeature = onboardingManager.getNextFeature()
        // This is null when no queued feature is enabled, and then nothing is shown.
        nextFeature?.launchOnboarding(activity)
    }

    private fun addAppModuleFeatures() {
        onboardingManager.addToQueue(listOf(twoFactorOnboardingFeature, appUpdateOnboardingFeature))
    }
}
