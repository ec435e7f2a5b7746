package com.taltelin.mobile.customer.profile.model

import com.taltelin.mobile.store.model.Address

/**
 * The personal details of a customer that the customer can change: name, phone numbers and home
 * address.
 */
data class PersonalInformation(
    val firstName: String?,
    val lastName: String?,
    val homePhoneNumber: String?,
    val mobilePhoneNumber: String?,
    val homeAddress: Address?
) {

    /**
     * Builds a [PersonalInformation]; every value left unset is null.
     */
    class Builder {
        private var firstName: String? = null
        private var lastName: String? = null
        private var homePhoneNumber: String? = null
        private var mobilePhoneNumber: String? = null
        private var homeAddress: Address? = null

        fun setFirstName(firstName: String?) = apply { this.firstName = firstName }

        fun setLastName(lastName: String?) = apply { this.lastName = lastName }

        fun setHomePhoneNumber(homePhoneNumber: String?) = apply { this.homePhoneNumber = homePhoneNumber }

        fun setMobilePhoneNumber(mobilePhoneNumber: String?) = apply { this.mobilePhoneNumber = mobilePhoneNumber }

        fun setHomeAddress(homeAddress: Address?) = apply { this.homeAddress = homeAddress }

        fun build() = PersonalInformation(firstName, lastName, homePhoneNumber, mobilePhoneNumber, homeAddress)
    }
}
