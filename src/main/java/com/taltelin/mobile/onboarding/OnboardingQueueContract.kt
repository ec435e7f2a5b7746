package com.taltelin.mobile.onboarding

import com.taltelin.mobile.onboarding.model.OnboardingFeature

/**
 * A queue of onboarding features, handing out the next one to show.
 */
interface OnboardingQueueContract {

    fun addToQueue(onboardingFeatures: List<OnboardingFeature>)

    /**
     * @return the feature to show next, or null when none is enabled.
     */
    fun getNextFeature(): OnboardingFeature?
}
