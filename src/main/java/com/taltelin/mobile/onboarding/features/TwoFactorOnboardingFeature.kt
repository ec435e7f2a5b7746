package com.taltelin.mobile.onboarding.features

import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.krogerpay.TaltelinPayUser
import com.taltelin.mobile.krogerpay.ui.twofactor.TwoFactorModalDialogFragment
import com.taltelin.mobile.onboarding.OnboardingPriority
import com.taltelin.mobile.onboarding.model.OnboardingFeature
import javax.inject.Inject

/**
 * KP Two Factor Onboarding
 */
class TwoFactorOnboardingFeature @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val configurationClient: ConfigurationClient,
    private val taltelinPayUser: TaltelinPayUser,
    private val customerProfileRepository: CustomerProfileRepository
) : OnboardingFeature {
    override val priority: OnboardingPriority = OnboardingPriority.HIGH

    /**
     * The feature toggle alone turns this on and skips every other check. Otherwise the user must
     * not have seen the modal, Taltelin Pay must be enabled, the user must not be a new Taltelin Pay
     * user, and the phone must be unverified.
     */
    override fun isEnabled(): Boolean {
        val hasSeenPrefsKey = preferencesManager.getBoolean("HAS_SEEN_TWO_FACTOR_MODAL_PREFS_KEY", false)
        val isKpEnabled = configurationClient.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.TALTELIN_PAY)
        val activeProfile: ExpandedCustomerProfileEntity? = customerProfileRepository.activeProfile
        // No active profile counts as an unverified phone.
        val isPhoneVerified = activeProfile?.isMobilePhoneVerified ?: false
        return configurationClient.isFeatureToggleEnabled(
            FeatureSet.FeatureToggle.FEATURE_TOGGLE_KP_TWO_FACTOR_ON_BOARDING
        ) ||
            (
                !hasSeenPrefsKey && isKpEnabled && !taltelinPayUser.isNewUser() &&
                    !isPhoneVerified
                )
    }

    override fun launchOnboarding(activity: FragmentActivity) {
        TwoFactorModalDialogFragment(TwoFactorModalDialogFragment.Companion.LaunchedFrom.HOME)
            .showDialogInActivity(activity)
    }
}
