package com.taltelin.mobile.analytics.events.util

import org.apache.commons.lang3.StringUtils

/**
 * Utility class used for formatting Strings that will be reported in Analytics.
 */
class AnalyticStringFormatter {
    companion object {
        /**
         * Dashes are removed before this limit applies, so a 36-character UUID keeps its first 20
         * hex digits. A null basket id encodes to an empty string.
         */
        private const val BASKET_ID_LENGTH = 20

        /**
         * Remove the comma delimiter from the string.
         */
        @JvmStatic
        fun removeCommas(productString: String): String {
            // Only a comma followed by a space is replaced, so "a, b,c" becomes "a b,c".
            return productString.replace(", ", " ")
        }

        /**
         * Removes defined invalid character delimiters from given string
         */
        @JvmStatic
        fun trimDelimiters(value: String): String = StringUtils.replaceChars(value, ",;|", "").toLowerCase()

        /**
         * Encodes the basketId to a standardized format for analytics to accept
         */
        @JvmStatic
        fun encodeBasketId(basketId: String?): String {
            // first remove dashes
            basketId?.replace("-", "").also {
                // then shorten to correct length
                return it?.substring(0, minOf(BASKET_ID_LENGTH, it.length)) ?: ""
            }
        }
    }
}
