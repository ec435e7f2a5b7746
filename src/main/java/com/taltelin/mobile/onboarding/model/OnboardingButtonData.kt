/*
 * Pairs a button's label string resource with an action string resource.
 */
package com.taltelin.mobile.onboarding.model

import androidx.annotation.StringRes

data class OnboardingButtonData(
    @StringRes
    val text: Int,
    @StringRes
    val action: Int
)
