package com.taltelin.mobile.analytics.firebase.scenario

import android.os.Bundle

/**
 * Represents Store Kiosk New Account event for FA (Firebase Analytics).
 *
 * @param accountSource Value to attach to this event.
 * @param eventName Name of the event.
 */
data class StoreKioskDealNewAccountScenario(
    val accountSource: String,
    override val eventName: String = "store_kiosk_deal_new_account"
) : FirebaseAnalyticsScenario {
    /**
     * The event carries accountSource under the "new_account_source" key, and it is never null
     * because the property is non-null.
     */
    override fun bundle(): Bundle = Bundle().apply {
        putString("new_account_source", accountSource)
    }
}
