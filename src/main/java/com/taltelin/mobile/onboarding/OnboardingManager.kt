/*
 * Passes both adding features and picking the next one straight to the injected OnboardingQueue,
 * exposing the same contract.
 */
package com.taltelin.mobile.onboarding

import com.taltelin.mobile.onboarding.model.OnboardingFeature
import javax.inject.Inject

class OnboardingManager @Inject constructor(
    private val onboardingQueue: OnboardingQueue
) : OnboardingQueueContract {

    override fun addToQueue(onboardingFeatures: List<OnboardingFeature>) {
        onboardingQueue.addToQueue(onboardingFeatures)
    }

    override fun getNextFeature(): OnboardingFeature? {
        return onboardingQueue.getNextFeature()
    }
}
