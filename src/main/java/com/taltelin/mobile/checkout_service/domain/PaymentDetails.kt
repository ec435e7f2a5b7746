/*
 * Optional payment data for checkout: location, EBT flag, payment, and gratuity amount as a
 * string.
 */
package com.taltelin.mobile.checkout_service.domain

data class PaymentDetails(
    val location: Location? = null,
    val ebt: Boolean? = null,
    val payment: Payment? = null,
    val gratuityAmount: String? = null
)
