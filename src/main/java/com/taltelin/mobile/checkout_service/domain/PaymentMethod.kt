/*
 * Describes a checkout payment method; only its type is non-null.
 */
package com.taltelin.mobile.checkout_service.domain

data class PaymentMethod(
        val lastFourOfCard: String?,
        val subType: String?,
        val type: CheckoutPaymentType,
        val vaultId: String?
)
