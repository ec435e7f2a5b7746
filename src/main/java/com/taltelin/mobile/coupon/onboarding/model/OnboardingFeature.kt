package com.taltelin.mobile.coupon.onboarding.model

import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.coupon.onboarding.view.redeemedcoupon.RedeemedCouponsFilterOnboardingFragment

/**
 * A coupon feature that is introduced to the customer once, the first time it is reached.
 *
 * @property key the name its "seen" flag is stored under.
 * @property showAgainAfterSignOut whether signing out makes it unseen again.
 */
enum class OnboardingFeature(val key: String, val showAgainAfterSignOut: Boolean) {
    /** The filter for redeemed coupons on the filter and sort screen. */
    RedeemedCouponsFilterOnboarding("couponOnboardingRedeemedCouponsFilter", false);

    /**
     * The screen that introduces the feature.
     */
    fun createFragment(): DialogFragment = when (this) {
        RedeemedCouponsFilterOnboarding -> RedeemedCouponsFilterOnboardingFragment()
    }
}
