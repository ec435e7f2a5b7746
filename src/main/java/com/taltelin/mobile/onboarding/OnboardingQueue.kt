/*
 * Keeps an ordered list of onboarding features, seeded with location, Nuro and savings center, and
 * picks the next one to show.
 */
package com.taltelin.mobile.onboarding

import com.taltelin.mobile.onboarding.features.location.LocationOnboardingFeature
import com.taltelin.mobile.onboarding.features.nuro.NuroOnboardingFeature
import com.taltelin.mobile.onboarding.features.savingsCenter.SavingsCenterOnboardingFeature
import com.taltelin.mobile.onboarding.model.OnboardingFeature
import javax.inject.Inject

class OnboardingQueue @Inject constructor(
    locationOnboardingFeature: LocationOnboardingFeature,
    nuroOnboardingFeature: NuroOnboardingFeature,
    savingsCenterOnboardingFeature: SavingsCenterOnboardingFeature
) : OnboardingQueueContract {

    /**
     * Constructor features come first, so among equal priorities they win over features added
     * later.
     */
    private val queue: MutableList<OnboardingFeature> = mutableListOf(
        locationOnboardingFeature,
        nuroOnboardingFeature,
        savingsCenterOnboardingFeature
    )

    override fun addToQueue(onboardingFeatures: List<OnboardingFeature>) {
        queue.addAll(onboardingFeatures)
    }

    override fun getNextFeature(): OnboardingFeature? {
        // isEnabled is checked again on every call, so the pick reflects current state.
        val features = queue.filter { it.isEnabled() }
        // For example, with enabled A(LOW), B(MEDIUM) and C(MEDIUM) the result is B, the earliest
        // MEDIUM; with none enabled it is null.
        return features.firstOrNull { it.priority == OnboardingPriority.HIGH }
            ?: features.firstOrNull { it.priority == OnboardingPriority.MEDIUM }
                ?: features.firstOrNull { it.priority == OnboardingPriority.LOW }
    }
}
