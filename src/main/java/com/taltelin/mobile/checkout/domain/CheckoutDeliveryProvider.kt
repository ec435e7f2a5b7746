package com.taltelin.mobile.checkout.domain

/**
 * Who delivers a delivery order.
 */
enum class CheckoutDeliveryProvider {
    /** The store's own delivery partners. */
    HomeDelivery,

    /** The Instacart marketplace (vendor "IC001"). */
    InstacartDelivery
}
