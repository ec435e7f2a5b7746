package com.taltelin.mobile.onboarding.features.savingsCenter

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.onboarding.HomePageModalActivity
import com.taltelin.mobile.onboarding.OnboardingPriority
import com.taltelin.mobile.onboarding.model.OnboardingFeature
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import javax.inject.Inject

/**
 * Introduces the Savings Center once, to customers whose banner has it.
 */
class SavingsCenterOnboardingFeature @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val toggles: Toggles
) : OnboardingFeature {

    override val priority: OnboardingPriority = OnboardingPriority.LOW

    /**
     * Enabled while the Savings Center is on and its introduction has not been shown; the screen
     * sets [PREF_SAVINGS_CENTER_ONBOARDING_SHOWN] when it is shown.
     */
    override fun isEnabled(): Boolean =
        toggles[Toggle.SavingsCenter].isEnabled &&
            !preferencesManager.getBoolean(PREF_SAVINGS_CENTER_ONBOARDING_SHOWN, false)

    override fun launchOnboarding(activity: FragmentActivity) {
        val intent = Intent(activity, HomePageModalActivity::class.java)
        intent.putExtra(
            HomePageModalActivity.FRAGMENT_NAME,
            SavingsCenterOnBoardingFragment::class.java.name
        )
        activity.startActivity(intent)
    }

    companion object {
        const val PREF_SAVINGS_CENTER_ONBOARDING_SHOWN = "onboarding_shown_savings_center"
    }
}
