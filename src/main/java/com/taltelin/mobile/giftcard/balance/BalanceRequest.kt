package com.taltelin.mobile.giftcard.balance

/**
 * Request to get the current balance on a gift card.
 *
 * @param cardNumber The gift card number to retrieve the balance for.
 * @param pin The gift card pin.
 */
data class BalanceRequest(
    val cardNumber: String,
    val pin: String
)
