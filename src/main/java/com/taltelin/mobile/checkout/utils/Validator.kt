package com.taltelin.mobile.checkout.utils

/**
 * Checks a text a customer entered during checkout.
 */
interface Validator {
    fun isValid(text: String): Boolean
}
