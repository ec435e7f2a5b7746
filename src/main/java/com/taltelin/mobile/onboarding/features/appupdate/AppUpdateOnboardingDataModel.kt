package com.taltelin.mobile.onboarding.features.appupdate

import com.taltelin.mobile.R
import com.taltelin.mobile.onboarding.model.BaseOnboardingDataModel
import com.taltelin.mobile.onboarding.model.OnboardingButtonData
import com.taltelin.mobile.onboarding.R as OnboardingR

/**
 * A singleton POJO that provides all the static data
 * that is needed to show the App Update Onboarding Flow.
 */
object AppUpdateOnboardingDataModel {
    /**
     * Only the image and the two buttons are set. The other positional arguments are null, so
     * their order must match BaseOnboardingDataModel's constructor exactly.
     */
    val model = BaseOnboardingDataModel(
        null,
        null,
        R.drawable.nudge_update,
        null,
        OnboardingButtonData(
            OnboardingR.string.onboarding_app_update_primary_button_text,
            OnboardingR.string.onboarding_app_update_primary_button_action
        ),
        OnboardingButtonData(
            OnboardingR.string.onboarding_app_update_secondary_button_text,
            OnboardingR.string.onboarding_app_update_secondary_button_action
        ),
        null
    )
}
