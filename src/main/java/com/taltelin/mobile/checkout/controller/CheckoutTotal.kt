package com.taltelin.mobile.checkout.controller

/**
 * What the checkout bottom bar shows in place of the estimated total.
 */
sealed class CheckoutTotal {
    /** A new total is being calculated. */
    object Refreshing : CheckoutTotal()

    /** The estimated total of the order. */
    data class Total(val cartTotal: Double) : CheckoutTotal()

    /** This step shows no total. */
    object HideTotal : CheckoutTotal()

    /** The total could not be calculated. */
    object Error : CheckoutTotal()
}
