package com.taltelin.mobile.checkout_service.domain

import com.taltelin.mobile.addressdomain.AddressContract

/**
 * Represents the customer placing the order.
 */
data class Buyer(
    val address: AddressContract? = null,
    val dateOfBirth: String? = null,
    val email: String? = null,
    val experience: CheckoutExperience? = null,
    val loyaltyId: String?,
    val profileId: String
)
