package com.taltelin.mobile.checkout.utils

import java.util.regex.Pattern

/** Validate that a phone number is a valid US phone number. */
class PhoneValidator : Validator {
    override fun isValid(text: String): Boolean {
        // All non-digits are dropped first, so spaces, dashes and parentheses never affect the
        // match.
        val normalizedPhoneNumber = text.replace("\\D".toRegex(), "")
        return PHONE_REGEX.matcher(normalizedPhoneNumber).matches()
    }

    companion object {
        private val PHONE_REGEX = Pattern.compile("([+]?1)?[2-9][0-9]{2}[0-9]{3}\\d{4}")
    }
}
