package com.taltelin.mobile.analytics.firebase.scenario

import android.os.Bundle

/**
 * Represents a new account created, for FA (Firebase Analytics).
 *
 * @param accountSource How the account was created.
 * @param emailOptIn Whether the customer opted in to marketing email.
 * @param advertisingOptIn Whether the customer opted in to purchase-based advertising.
 * @param eventName Name of the event.
 */
data class NewAccountCreatedScenario(
    val accountSource: String,
    val emailOptIn: Boolean,
    val advertisingOptIn: Boolean,
    override val eventName: String = "new_account_created"
) : FirebaseAnalyticsScenario {
    override fun bundle(): Bundle = Bundle().apply {
        putString("new_account_source", accountSource)
        putBoolean("email_opt_in", emailOptIn)
        putBoolean("advertising_opt_in", advertisingOptIn)
    }
}
