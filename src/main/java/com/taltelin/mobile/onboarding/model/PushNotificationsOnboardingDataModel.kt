/*
 * Supplies one fixed BaseOnboardingDataModel for the push notifications onboarding screen, created
 * once when the object is first accessed.
 */
package com.taltelin.mobile.onboarding.model

import com.taltelin.mobile.onboarding.R

object PushNotificationsOnboardingDataModel {

    /**
     * Arguments are positional in constructor order; the instructions, images and content
     * description arrays each hold exactly one entry.
     */
    val model = BaseOnboardingDataModel(
        arrayOf(
            R.string.coupons_push_instructions
        ),
        R.string.push_notifications,
        R.drawable.bg_onboarding_new_feature,
        arrayOf(OnboardingImageData(R.drawable.onboarding_push_notifications_coupons)),
        OnboardingButtonData(
            R.string.primary_button_turn_on_notifications_turn_on_notifications_text,
            R.string.primary_button_turn_on_notifications_action
        ),
        OnboardingButtonData(
            R.string.secondary_button_turn_on_notifications_text,
            R.string.secondary_button_turn_on_notifications_action
        ),
        arrayOf(
            R.string.coupon_push_content_description
        )
    )
}
