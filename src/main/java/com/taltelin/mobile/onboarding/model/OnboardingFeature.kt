package com.taltelin.mobile.onboarding.model

import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.onboarding.OnboardingPriority

/**
 * One onboarding screen that may be shown to the customer. The onboarding queue asks each feature
 * whether it applies now ([isEnabled]) and launches the first one of the highest [priority].
 */
interface OnboardingFeature {

    val priority: OnboardingPriority

    /**
     * Whether the feature should be shown now; read again each time the queue is asked.
     */
    fun isEnabled(): Boolean

    fun launchOnboarding(activity: FragmentActivity)
}
