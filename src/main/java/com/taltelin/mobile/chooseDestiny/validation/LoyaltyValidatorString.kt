package com.taltelin.mobile.chooseDestiny.validation

/**
 * Checks the form of a loyalty number the customer typed: a shopper's card number has 11 to 13
 * digits, an alternate id (the customer's phone number) exactly 10. The lengths do not overlap,
 * so a valid value is one or the other.
 */
class LoyaltyValidatorString(private val value: String) {

    fun isValidAltId(): Boolean = value.length == ALT_ID_LENGTH && isDigitsOnly()

    fun isValidCardNumber(): Boolean =
        value.length in CARD_NUMBER_MIN_LENGTH..CARD_NUMBER_MAX_LENGTH && isDigitsOnly()

    fun isValidLoyaltyOrAltId(): Boolean = isValidCardNumber() || isValidAltId()

    private fun isDigitsOnly(): Boolean = value.isNotEmpty() && value.all { it.isDigit() }

    companion object {
        private const val ALT_ID_LENGTH = 10
        private const val CARD_NUMBER_MIN_LENGTH = 11
        private const val CARD_NUMBER_MAX_LENGTH = 13
    }
}
