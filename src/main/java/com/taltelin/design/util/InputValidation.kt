package com.taltelin.design.util

import android.util.Patterns

private const val PASSWORD_MIN_LENGTH = 8
private const val PASSWORD_MAX_LENGTH = 12
private const val PHONE_DIGITS = 10

private val NAME = Regex("^\\p{L}[\\p{L} '.-]*$")
private val LETTER = Regex("\\p{L}")
private val DIGIT_OR_SYMBOL = Regex("[^\\p{L}\\s]")
private val WHITESPACE = Regex("\\s")

/**
 * Whether this is an email address of the form name@domain.tld.
 */
fun String.isValidEmail(): Boolean = isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(trim()).matches()

/**
 * Whether this is a person's name: letters, possibly with spaces, apostrophes, periods and
 * hyphens between them, starting with a letter.
 */
fun String.isValidName(): Boolean = NAME.matches(trim())

/**
 * Whether [phoneNumber], whatever its formatting, holds a ten-digit North American number,
 * optionally after a leading country code 1.
 */
fun isPhoneNumberValid(phoneNumber: String): Boolean {
    val digits = phoneNumber.filter { it.isDigit() }
    val national = if (digits.length == PHONE_DIGITS + 1 && digits.startsWith("1")) digits.drop(1) else digits
    // Area codes and exchange codes never start with 0 or 1.
    return national.length == PHONE_DIGITS && national[0] !in "01" && national[3] !in "01"
}

/**
 * Whether a password of [length] characters has an allowed length (8 to 12).
 */
fun validPasswordLength(length: Int): Boolean = length in PASSWORD_MIN_LENGTH..PASSWORD_MAX_LENGTH

/**
 * Whether [password] has the required mix of characters: at least one letter and at least one
 * number or special character, and no spaces.
 */
fun validPasswordFormat(password: String): Boolean =
    LETTER.containsMatchIn(password) &&
        DIGIT_OR_SYMBOL.containsMatchIn(password) &&
        !WHITESPACE.containsMatchIn(password)
