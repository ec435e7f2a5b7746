/*
 * Decides whether the Nuro delivery modal may be offered as a medium-priority onboarding step, and
 * launches it through OnboardingLauncher. Three conditions must all hold: the user is signed in,
 * the user has not dismissed the modal before (the flag
 * NuroDeliveryModalDialogFragment.dismissDialog writes), and the active modality's location id
 * appears in the NURO_DELIVERY bootstrap feature value.
 */
package com.taltelin.mobile.onboarding.features.nuro

import androidx.fragment.app.FragmentActivity

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.onboarding.OnboardingLauncher
import com.taltelin.mobile.onboarding.OnboardingPriority
import com.taltelin.mobile.onboarding.model.OnboardingFeature
import com.taltelin.mobile.user.TaltelinUserManagerComponent

import javax.inject.Inject

class NuroOnboardingFeature @Inject constructor(
    private val configurationClient: ConfigurationClient,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val userModalityManager: UserModalityManager,
    private val preferencesManager: TaltelinPreferencesManager
) : OnboardingFeature {

    override val priority: OnboardingPriority = OnboardingPriority.MEDIUM

    override fun isEnabled(): Boolean {
        val isLoggedIn = userManagerComponent.isAuthenticated()
        val isDontShowAgainPressed = preferencesManager.getBoolean(
            "HAS_USER_DISMISSED_NURO",
            false
        )
        val enabledForStore = nuroIsOnAndStoreIsEnrolled()
        return isLoggedIn && !isDontShowAgainPressed && enabledForStore
    }

    override fun launchOnboarding(activity: FragmentActivity) {
        OnboardingLauncher.launchOnboardingFragment(
            activity,
            NuroDeliveryModalDialogFragment.newInstance(),
            NuroDeliveryModalDialogFragment.FRAGMENT_TAG
        )
    }

    /**
     * Checks whether the feature is turned on and the store is enrolled for nuro delivery
     */
    private fun nuroIsOnAndStoreIsEnrolled(): Boolean {
        val userLocationId = userModalityManager.getActiveModality()?.locationId
        val configValue = configurationClient.getBootstrapFeatureValue(BootstrapFeatureWrapper.BootstrapFeature.NURO_DELIVERY)
            .orEmpty()
        // A missing or empty location id cannot match any store, so the step is not offered. A
        // null feature value has already become an empty string, which contains no id. For id 12
        // and value "112,12", the 12 inside 112 is skipped because a digit comes before it, and
        // the match comes from the second entry. "A12" or "12B" alone would not count.
        if (userLocationId.isNullOrEmpty()) return false
        // A whole-id match of the active location id against the raw feature value.
        return Regex("(?<![A-Za-z0-9])" + Regex.escape(userLocationId) + "(?![A-Za-z0-9])")
            .containsMatchIn(configValue)
    }
}
