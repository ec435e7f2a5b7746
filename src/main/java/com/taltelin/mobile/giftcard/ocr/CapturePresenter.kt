package com.taltelin.mobile.giftcard.ocr

import javax.inject.Inject

/**
 * [CaptureContract.Presenter] implementation: keeps the card number and PIN found in the text
 * read so far and moves on to the balance once it has both.
 */
class CapturePresenter @Inject constructor() : CaptureContract.Presenter() {

    private var cardNumber = ""
    private var pin = ""

    override fun onTextDetected(lines: List<String>) {
        lines.forEach { line ->
            // Card numbers are printed in groups ("1234567890 123 456 789"), so separators are
            // dropped before the length is checked; a PIN stands on its own.
            val digits = line.filter { it.isDigit() }
            val isDigitsOnly = line.all { it.isDigit() || it == ' ' || it == '-' }
            when {
                isDigitsOnly && digits.length == CARD_NUMBER_LENGTH -> cardNumber = digits
                isDigitsOnly && digits.length == PIN_LENGTH && line.trim().length == PIN_LENGTH -> pin = digits
            }
        }
        if (cardNumber.isNotEmpty() && pin.isNotEmpty()) {
            getViewOrThrow().navigateToBalance(cardNumber, pin, true)
            cardNumber = ""
            pin = ""
        }
    }

    override fun onManualEntry() {
        getViewOrThrow().navigateToGiftCardForm(formatCardNumber(cardNumber), pin)
    }

    /**
     * The number as the form shows it, in groups of 10, 3, 3 and 3 digits joined by dashes.
     */
    private fun formatCardNumber(number: String): String =
        if (number.length == CARD_NUMBER_LENGTH) {
            listOf(number.substring(0, 10), number.substring(10, 13), number.substring(13, 16), number.substring(16))
                .joinToString("-")
        } else {
            number
        }

    companion object {
        private const val CARD_NUMBER_LENGTH = 19
        private const val PIN_LENGTH = 4
    }
}
