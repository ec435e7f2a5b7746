package com.taltelin.mobile.checkout_service.domain

/**
 * One payment transaction of a checkout: the payment method it is charged to.
 */
data class Transaction(
    val paymentMethod: PaymentMethod
)
