/*
 * Formats the time left until a date as a countdown, shown as hours, minutes and seconds when an
 * hour or more remains.
 */
package com.taltelin.mobile.substitutions.extensions

import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object SubstitutionsUtil {
    fun formatTimeFromNow(dateTime: ZonedDateTime): String {
        val secondsFromNow = dateTime.secondsFromNow

        if (secondsFromNow <= 0L) {
            return "0:00"
        }

        // Values of 86,400 s or more make ofSecondOfDay throw. For example, 3,725 s gives
        // "1:02:05" and 125 s gives "2:05".
        val targetTime = LocalTime.ofSecondOfDay(secondsFromNow)
        val timeFormatPattern = when {
            targetTime.hour > 0 -> "H:mm:ss"
            else -> "m:ss"
        }

        val timeFormatter = DateTimeFormatter.ofPattern(timeFormatPattern)
        return targetTime.format(timeFormatter)
    }
}
