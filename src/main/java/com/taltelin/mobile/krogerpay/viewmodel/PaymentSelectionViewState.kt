package com.taltelin.mobile.krogerpay.viewmodel

import com.taltelin.mobile.krogerpay.data.Payment

/**
 * What the in-store payment screens show of the customer's cards.
 */
sealed class PaymentSelectionViewState {

    /**
     * The cards are being loaded; [isReloading] when cards were shown before.
     */
    data class Loading(val isReloading: Boolean) : PaymentSelectionViewState()

    /**
     * The cards loaded, the one to pay with, and the text shown with the payment code.
     */
    data class Content(
        val payments: List<Payment>,
        val selectedPayment: Payment?,
        val paymentDescription: String?
    ) : PaymentSelectionViewState()

    /**
     * The customer picked another card of the cards shown.
     */
    data class Reloading(
        val payments: List<Payment>,
        val selectedPayment: Payment?
    ) : PaymentSelectionViewState()
}
