/*
 * Offers the location services prompt as a high-priority onboarding step while the preference
 * onboarding_shown_location_prompt_new is false.
 * LocationServicesDialogViewModel.setPreferenceShown sets that flag to true, which turns this step
 * off for later checks.
 */
package com.taltelin.mobile.onboarding.features.location

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.onboarding.HomePageModalActivity
import com.taltelin.mobile.onboarding.OnboardingPriority
import com.taltelin.mobile.onboarding.model.OnboardingFeature

import javax.inject.Inject

class LocationOnboardingFeature @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) : OnboardingFeature {

    override val priority: OnboardingPriority = OnboardingPriority.HIGH

    override fun isEnabled(): Boolean {
        return !preferencesManager.getBoolean("onboarding_shown_location_prompt_new", false)
    }

    override fun launchOnboarding(activity: FragmentActivity) {
        val intent = Intent(activity, HomePageModalActivity::class.java)
        // The dialog to host is passed by its fully qualified class name under the extra key
        // "fragment name", not as an instance.
        intent.putExtra(
            "fragment name",
            LocationServicesDialogFragment::class.java.name
        )
        activity.startActivity(intent)
    }
}
