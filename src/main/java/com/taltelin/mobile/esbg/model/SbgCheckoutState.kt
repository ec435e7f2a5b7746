package com.taltelin.mobile.esbg.model

/**
 * Where the Scan, Bag, Go checkout screen stands.
 */
sealed class SbgCheckoutState {

    /**
     * The order summary with its total and payment card.
     */
    object Overview : SbgCheckoutState()

    /**
     * The user asked to look at the bag again; the checkout closes back to the bag.
     */
    class ViewBag : SbgCheckoutState()

    /**
     * The bag was paid; the payment confirmation takes over.
     */
    object PaymentConfirmed : SbgCheckoutState()

    /**
     * The checkout is left (for a self-checkout lane or after an error).
     */
    object Finish : SbgCheckoutState()
}
