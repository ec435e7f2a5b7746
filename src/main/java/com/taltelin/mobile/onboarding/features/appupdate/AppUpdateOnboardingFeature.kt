/*
 * Offers the app update screen as a low-priority onboarding step. isEnabled defers entirely to
 * AppUpdateDisplayUtil's check, and launchOnboarding starts AppUpdateAvailableActivity on top of
 * the given activity.
 */
package com.taltelin.mobile.onboarding.features.appupdate

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.taltelin.mobile.onboarding.OnboardingPriority
import com.taltelin.mobile.onboarding.app_update_available.AppUpdateDisplayUtil
import com.taltelin.mobile.onboarding.model.OnboardingFeature

import javax.inject.Inject

class AppUpdateOnboardingFeature @Inject constructor(
    private val appUpdateDisplayUtil: AppUpdateDisplayUtil
) : OnboardingFeature {

    override val priority: OnboardingPriority = OnboardingPriority.LOW

    override fun isEnabled(): Boolean {
        return appUpdateDisplayUtil.shouldShowAppUpdateAvailable()
    }

    /**
     * Nothing here records that the screen was shown, so whether it is offered again rests on
     * shouldShowAppUpdateAvailable alone.
     */
    override fun launchOnboarding(activity: FragmentActivity) {
        val intent = Intent(activity, AppUpdateAvailableActivity::class.java)
        activity.startActivity(intent)
    }
}
