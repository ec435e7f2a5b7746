/*
 * Age and recency checks plus display formatting for threetenbp LocalDate. Each check compares
 * against LocalDate.now() at the moment it is read, so its result can change from one day to the
 * next.
 */
package com.taltelin.mobile.components.extensions

import androidx.annotation.CheckResult
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * A date exactly 21 years before today counts as true here, while isLessThan21YearsAgo requires a
 * date strictly after that day, so the two are exact opposites.
 */
@get:CheckResult
public val LocalDate.isAtLeast21YearsAgo: Boolean
    get() = isBefore(LocalDate.now().minusYears(21)) || isEqual(LocalDate.now().minusYears(21))

@get:CheckResult
public val LocalDate.isLessThan21YearsAgo: Boolean
    get() = isAfter(LocalDate.now().minusYears(21))

/**
 * Strictly after yesterday, so true for today and for any future date.
 */
@get:CheckResult
public val LocalDate.isLessThan1DayAgo: Boolean
    get() = isAfter(LocalDate.now().minusDays(1))

@get:CheckResult
public val LocalDate.isLessThan30DaysAgo: Boolean
    get() = isAfter(LocalDate.now().minusDays(30))

@get:CheckResult
public val LocalDate.isLessThan60DaysAgo: Boolean
    get() = isAfter(LocalDate.now().minusDays(60))

/**
 * Full month name followed by the day with no zero padding, the same as formatLong without the
 * year.
 */
@CheckResult
public fun LocalDate.formatMonthDay(): String =
    DateTimeFormatter.ofPattern("MMMM d").format(this)

/**
 * Format as in "April 28, 2019"
 */
@CheckResult
public fun LocalDate.formatLong(): String =
    DateTimeFormatter.ofPattern("MMMM d, yyyy").format(this)

/**
 * Returns null for null text or for text the formatter cannot parse, with ISO yyyy-MM-dd as the
 * default format.
 */
@CheckResult
public fun parseLocalDateOrNull(text: CharSequence?, formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE): LocalDate? {
    if (text == null) return null
    return try { LocalDate.parse(text, formatter) } catch (e: Exception) { null }
}

/**
 * Abbreviated month name, then a literal period, then the unpadded day.
 */
@CheckResult
public fun LocalDate.formatShortMonthDay(): String =
    format(DateTimeFormatter.ofPattern("MMM. d"))

@CheckResult
public fun LocalDate.formatShortMonthDayNoPeriod(): String =
    format(DateTimeFormatter.ofPattern("MMM d"))
