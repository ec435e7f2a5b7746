package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a coupon was shown as a paid placement; only a monetized coupon carries its placement
 * id.
 */
sealed class CouponKPM {

    data class IsMonetized(val placementId: String?) : CouponKPM()

    object IsNotMonetized : CouponKPM()
}
