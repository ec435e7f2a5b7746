/*
 * Holds the resource IDs for one onboarding screen: optional instructions, title, images and
 * content descriptions, plus a required background drawable and two buttons.
 */
package com.taltelin.mobile.onboarding.model

import androidx.annotation.DrawableRes

@Deprecated(message = "Do not use for new on boarding implementations")
data class BaseOnboardingDataModel(
    val instructions: Array<Int>?,
    val title: Int?,
    @DrawableRes val backgroundImage: Int,
    val images: Array<OnboardingImageData>?,
    val primaryButton: OnboardingButtonData,
    val secondaryButton: OnboardingButtonData,
    val contentDescriptions: Array<Int>?
)
