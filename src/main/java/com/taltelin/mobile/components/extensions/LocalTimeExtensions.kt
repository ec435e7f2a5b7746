/*
 * Formats threetenbp LocalTime as hour strings for display. The "h" pattern gives an unpadded
 * 12-hour clock, so 13:05 shows as 1, and "a" adds the AM/PM marker. The lowercase variants turn
 * this into forms like 1pm or 1:05pm in an English locale.
 */
package com.taltelin.mobile.components.extensions

import androidx.annotation.CheckResult

import java.util.Locale

import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

@CheckResult
public fun LocalTime.formatHour(): String =
    DateTimeFormatter.ofPattern("h").format(this)

@CheckResult
public fun LocalTime.formatHourAMPM(): String =
    DateTimeFormatter.ofPattern("ha").format(this)

@CheckResult
public fun LocalTime.formatHourAMPMLowerCase(): String =
    DateTimeFormatter
        .ofPattern("ha")
        .format(this)
        .lowercase(Locale.getDefault())

@CheckResult
public fun LocalTime.formatHourMinutesAMPM(): String =
    DateTimeFormatter
        .ofPattern("h:mma")
        .format(this)
        .lowercase(Locale.getDefault())

/**
 * Parses with LocalTime's default ISO format, such as 13:05 or 13:05:30, and returns null for null
 * or unparsable text.
 */
@CheckResult
public fun parseLocalTimeOrNull(text: CharSequence?): LocalTime? {
    return text?.let {
        try { LocalTime.parse(it) } catch (e: Exception) { null }
    }
}
