package com.taltelin.mobile.registration.domain

import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.user.domain.LoyaltyType

/**
 * What the customer entered so far while creating an account. Every part starts empty and is
 * replaced by a changed copy as the customer goes on.
 */
data class RegistrationInformation(
    val accountInformation: AccountInformation = AccountInformation(),
    val loyaltyInformation: LoyaltyInformation = LoyaltyInformation(),
    val preferredStore: PreferredStore = PreferredStore(),
    val preferences: Preferences = Preferences()
) {

    /**
     * @property validated whether the email was found available for these details.
     */
    data class AccountInformation(
        val firstName: String = "",
        val lastName: String = "",
        val email: String = "",
        val password: String = "",
        val validated: Boolean = false
    )

    /**
     * The loyalty card number or alternate id entered, how it is used ([type]) and whether it was
     * validated.
     */
    data class LoyaltyInformation(
        val value: String = "",
        val type: LoyaltyType? = null,
        val validated: Boolean = false
    )

    data class PreferredStore(
        val store: TaltelinStore? = null
    )

    data class Preferences(
        val sendEmailPreference: Boolean = false,
        val seeAdvertisingPreference: Boolean = false
    )
}
