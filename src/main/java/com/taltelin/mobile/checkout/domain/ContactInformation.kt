package com.taltelin.mobile.checkout.domain

/**
 * Who the store contacts about an order; kept between checkouts.
 */
data class ContactInformation(
    var firstName: String? = null,
    var lastName: String? = null,
    var phoneNumber: String? = null
)
