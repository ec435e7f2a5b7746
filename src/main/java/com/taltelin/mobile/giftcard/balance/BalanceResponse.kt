package com.taltelin.mobile.giftcard.balance

/**
 * Response object from the getGiftCardBalance method.
 *
 * @param cardNumber The gift card number.
 * @param balance The balance on the gift card.
 */
data class BalanceResponse(
    val cardNumber: String,
    val balance: Double
)
