package com.taltelin.mobile.pharmacy.domain.easyfill

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A pharmacy promise time split for display: the instant itself, its date (e.g. "Tue, Mar 3") and
 * its time of day (e.g. "3:00 PM") in the device's time zone.
 */
data class DateTimeParts(
    val dateTime: Date,
    val datePart: String,
    val timePart: String
) {
    companion object {
        private const val UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
        private const val DATE_PATTERN = "EEE, MMM d"
        private const val TIME_PATTERN = "h:mm a"

        /**
         * Parses a backend UTC date-time such as "2021-03-02T20:00:00Z" (anything after the
         * seconds is ignored); null when it is missing or malformed.
         */
        @JvmStatic
        fun parseUtc(utcDateTime: String?): Date? {
            if (utcDateTime.isNullOrBlank()) {
                return null
            }
            val format = SimpleDateFormat(UTC_PATTERN, Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                format.parse(utcDateTime.take(UTC_PATTERN.length - 2))
            } catch (e: ParseException) {
                null
            }
        }

        /** The date of [date] as promise times show it, e.g. "Tue, Mar 3". */
        @JvmStatic
        fun formatDate(date: Date): String = SimpleDateFormat(DATE_PATTERN, Locale.US).format(date)

        /** The parts of [date]. */
        @JvmStatic
        fun of(date: Date): DateTimeParts =
            DateTimeParts(date, formatDate(date), SimpleDateFormat(TIME_PATTERN, Locale.US).format(date))

        /** The parts of a backend UTC date-time; null when it cannot be read. */
        @JvmStatic
        fun fromUtc(utcDateTime: String?): DateTimeParts? = parseUtc(utcDateTime)?.let { of(it) }
    }
}
