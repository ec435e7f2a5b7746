package com.taltelin.mobile.validation

import java.util.regex.Pattern

@Suppress("unused")
@JvmInline
value class ZipCodeString(val value: String?) {

    /**
     * Determines whether or not zip-code is valid given a country
     * @param countryCode country to validate against; when null, US and Canadian formats are both accepted
     * @return boolean valid
     */
    fun isValidZip(countryCode: String? = null): Boolean {
        // With no country, either format is accepted.
        return if (countryCode == null) {
            ((isValidUSZip() || isValidCanadianZip()))
        } else {
            // Any non-null code other than "CA" falls back to US rules.
            when (countryCode) {
                "CA" -> isValidCanadianZip()
                else -> isValidUSZip()
            }
        }
    }

    /**
     * Regular expressions for US zip codes
     * @return If the string matches US zip rules
     */
    fun isValidUSZip(): Boolean {
        // matches() needs the whole string to match. This accepts 5 digits, 9 digits, or 5 and 4
        // digits joined by one separator, e.g. "12345-6789".
        val regex = "^\\d{5}\$|\\d{9}\$|(^\\d{5}[' ',-]\\d{4}\$)"
        return matches(value, regex)
    }

    /**
     * Regular expression to check for Canadian postal codes.
     * Supported format: XXX XXX
     * @return If the string matches Canadian postal code rules
     */
    fun isValidCanadianZip(): Boolean {
        // Uppercase only, with exactly one space, e.g. "K1A 0B1". Without the space it fails here.
        val regex =
            "^[ABCEGHJ-NPRSTVXY][0-9][ABCEGHJ-NPRSTV-Z] [0-9][ABCEGHJ-NPRSTV-Z][0-9]\$"
        return matches(value, regex)
    }

    /** *
     * Keep only the first five characters of the zip-code
     * and remove anything after them
     * @return the zip-code with plus4 removed, or null if it is empty
     */
    fun removePlus4(): String? {
        val sourceString = value
        var zip = sourceString

        if (sourceString != null) {
            // "" gives null, "12345-6789" gives "12345", "123" stays "123", and null stays null.
            zip = if (sourceString.isNotEmpty()) {
                if (sourceString.length > 5) {
                    sourceString.substring(0, 5)
                } else {
                    sourceString
                }
            } else {
                null
            }
        }
        return zip
    }

    /**
     * Helper method to test the string and return result
     * @param zipCode The zip-code string to test
     * @param regex regular expression to test
     * @return If the string matches the regular expression
     */
    private fun matches(zipCode: String?, regex: String): Boolean {
        // A null value never matches.
        return if (zipCode == null) {
            false
        } else Pattern.compile(regex).matcher(zipCode).matches()
    }
}
