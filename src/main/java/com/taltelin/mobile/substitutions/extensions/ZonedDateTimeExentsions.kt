package com.taltelin.mobile.substitutions.extensions

import com.taltelin.mobile.components.extensions.isToday
import com.taltelin.mobile.components.extensions.isTomorrow
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Formats hours and minutes to 12-hour scale, e.g. 6:34AM
 */
internal fun ZonedDateTime.formatHoursMinutes12hr(): String {
    val localTime = toLocalTime()
    // The AM/PM text follows the default locale. The hour is not zero-padded.
    return localTime.format(DateTimeFormatter.ofPattern("h:mma"))
}
/**
 * Formats hours and minutes to 12-hour scale with special MIDNIGHT and NOON case
 */
internal fun ZonedDateTime.formatHoursMinutes12hrWithSpecialCase(): String {
    // Noon and midnight are checked before formatting. Otherwise whole hours drop their minutes,
    // e.g. 7:00PM becomes 7PM, while 7:05PM is unchanged.
    return when {
        (hour == 12 && minute == 0) -> "Noon"
        (hour == 0 && minute == 0) -> "Midnight"
        else -> formatHoursMinutes12hr().replace(":00", "")
    }
}

/**
 * Formats day to Month date, Year.
 */
internal fun ZonedDateTime.formatLongDate(): String {
    // Full month name, day without zero padding, four-digit year.
    return format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
}

/**
 * Formats day with a "Today" or "Tomorrow" prefix, or none
 */
internal fun ZonedDateTime.formatLongDateWithSpecialCase(): String {
    // Today is checked first, so Tomorrow applies only when the date is not today.
    val todayAddition = when {
        isToday() -> "Today, "
        isTomorrow() -> "Tomorrow, "
        else -> ""
    }
    return "$todayAddition${formatLongDate()}"
}

/**
 * Formats the time with a "Today" or "Tomorrow" prefix, or none
 */
internal fun ZonedDateTime.formatRelativeDayWithTime(): String {
    val todayAddition = when {
        isToday() -> "Today, "
        isTomorrow() -> "Tomorrow, "
        else -> ""
    }
    return "$todayAddition${formatHoursMinutes12hr()}"
}

/**
 * Returns the amount of seconds between a Date (assumed to be in the future),
 * and right now.
 *
 * Does not take into account leap seconds.
 */
internal fun ZonedDateTime.getSecondsFromNow(): Long {
    // Negative when the date is already past. Sub-second parts are truncated.
    return toEpochSecond() - ZonedDateTime.now().withZoneSameInstant(zone).toEpochSecond()
}

/**
 * Returns a new ZonedDateTime adjusted to the local timezone.
 */
internal fun ZonedDateTime.withLocalTimeZone(): ZonedDateTime {
    // now() uses the system default zone, not UTC.
    val utcZonedNow = ZonedDateTime.now()

    return withZoneSameInstant(utcZonedNow.zone)
}
