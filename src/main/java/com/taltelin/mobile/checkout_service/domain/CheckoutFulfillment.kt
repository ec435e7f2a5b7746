/*
 * Groups fulfillment details: a required contact plus optional delivery type, instructions,
 * promise, locations and deadlines, which default to null.
 */
package com.taltelin.mobile.checkout_service.domain

data class CheckoutFulfillment(
    val cancelableUntil: CheckoutDateTime? = null,
    val contact: CheckoutContact,
    val deliveryType: DeliveryType? = null,
    val instructions: String? = null,
    val modifiableUntil: CheckoutDateTime? = null,
    val pickupLocation: StoreLocation? = null,
    val promise: Promise? = null,
    val sourceLocation: StoreLocation? = null
)
