/*
 * Wraps a birth date string that is checked when the object is built.
 */
package com.taltelin.mobile.checkout_service.domain

data class DateOfBirth(val date: String) {
    private val dateOfBirthRegEx = """^\d{4}\-(0[1-9]|1[012])\-(0[1-9]|[12][0-9]|3[01])${"$"}""".toRegex()

    init {
        // Throws IllegalArgumentException unless the string is yyyy-mm-dd; the day is not checked
        // against the month, so February 31 passes.
        require(dateOfBirthRegEx.matches(date)) { "Birth date must be in format yyyy-mm-dd" }
    }
}
