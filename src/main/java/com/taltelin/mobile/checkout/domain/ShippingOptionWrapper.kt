package com.taltelin.mobile.checkout.domain

/**
 * A shipping method offered for an order.
 *
 * @property name e.g. "Standard".
 */
data class ShippingOptionWrapper(
    val name: String
)
