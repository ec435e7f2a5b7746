package com.taltelin.mobile.analytics.firebase.scenario

import android.os.Bundle

/**
 * Represents a coupon added to the customer's card, for FA (Firebase Analytics). The event has no
 * parameters.
 *
 * @param eventName Name of the event.
 */
data class CouponAddToCardScenario(
    override val eventName: String = "coupon_add_to_card"
) : FirebaseAnalyticsScenario {
    override fun bundle(): Bundle = Bundle()
}
