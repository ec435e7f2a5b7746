package com.taltelin.mobile.giftcard.balance

/**
 * The outcome of checking a form field's text: [Valid], or [Invalid] with the message to show.
 */
sealed class Validation

/**
 * The field's text is acceptable.
 */
object Valid : Validation()
