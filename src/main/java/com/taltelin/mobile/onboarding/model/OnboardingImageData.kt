/*
 * Wraps one drawable resource ID used as an onboarding image.
 */
package com.taltelin.mobile.onboarding.model

import androidx.annotation.DrawableRes

data class OnboardingImageData(
    @DrawableRes
    var imageResourceName: Int
)
