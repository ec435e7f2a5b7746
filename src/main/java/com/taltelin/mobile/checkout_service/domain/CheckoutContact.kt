/*
 * Checkout contact record: first and last name are required, while birth date, phone, SMS opt-in
 * and address default to null.
 */
package com.taltelin.mobile.checkout_service.domain

import com.taltelin.mobile.addressdomain.AddressContract

data class CheckoutContact(
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String? = null,
    val phone: String? = null,
    val smsOptin: Boolean? = null,
    val address: AddressContract? = null
)
