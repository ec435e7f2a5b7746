package com.taltelin.mobile.checkout.extensions

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.format.ResolverStyle

/**
 * Dates of birth are entered as MM/dd/yyyy; strict resolving rejects dates such as 02/30/2000.
 */
private val dateOfBirthFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MM/dd/uuuu").withResolverStyle(ResolverStyle.STRICT)

/**
 * Earliest date of birth accepted.
 */
private val minimumDateOfBirth: LocalDate = LocalDate.of(1900, 1, 1)

private fun parseDateOfBirth(date: String): LocalDate? =
    try {
        LocalDate.parse(date, dateOfBirthFormatter)
    } catch (e: DateTimeParseException) {
        null
    }

/**
 * True when [date] is a real calendar date in MM/dd/yyyy form that is not in the future.
 */
fun isValidDate(date: String): Boolean =
    parseDateOfBirth(date)?.let { !it.isAfter(LocalDate.now()) } ?: false

/**
 * True when [date] is on or after the earliest accepted date of birth.
 */
fun isDateAboveMinimum(date: String): Boolean =
    parseDateOfBirth(date)?.let { !it.isBefore(minimumDateOfBirth) } ?: false

/**
 * True when someone born on [date] is at least [years] years old today.
 */
fun isDateOlderThan(date: String, years: Int): Boolean =
    parseDateOfBirth(date)?.let { !it.plusYears(years.toLong()).isAfter(LocalDate.now()) } ?: false
