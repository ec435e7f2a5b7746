package com.taltelin.mobile.components.extensions

import androidx.annotation.CheckResult
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/*
 * Function forms of the date checks of LocalDateExtensions (same rules), for callers that call
 * them.
 */

/**
 * True for today and any later date.
 */
@CheckResult
public fun LocalDate.isLessThan1DayAgo(): Boolean = isAfter(LocalDate.now().minusDays(1))

/**
 * Whether the date is less than 21 years before today (a birth date of someone under 21).
 */
@CheckResult
public fun LocalDate.isLessThan21YearsAgo(): Boolean = isAfter(LocalDate.now().minusYears(21))

@CheckResult
public fun LocalDate.isLessThan60DaysAgo(): Boolean = isAfter(LocalDate.now().minusDays(60))

/**
 * Whether the date-time falls on today, in its own time zone.
 */
@CheckResult
public fun ZonedDateTime.isToday(): Boolean = toLocalDate() == LocalDate.now(zone)

/**
 * Whether the date-time falls on tomorrow, in its own time zone.
 */
@CheckResult
public fun ZonedDateTime.isTomorrow(): Boolean = toLocalDate() == LocalDate.now(zone).plusDays(1)

/**
 * The date-time written in ISO-8601 with an offset or zone ("2021-03-04T10:15:30Z"), or null
 * when the string is null or no such date-time.
 */
@CheckResult
public fun String?.parseZonedDateTimeOrNull(): ZonedDateTime? =
    this?.let {
        try {
            ZonedDateTime.parse(it)
        } catch (ex: org.threeten.bp.format.DateTimeParseException) {
            null
        }
    }
