package com.taltelin.mobile.util.time

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date and time helpers for display and comparisons. Every call builds its own formatter, since
 * SimpleDateFormat is not thread-safe. Display texts are in US English, as the screens are.
 */
object DateTimeUtil {

    private const val MONTH_ABBREVIATION = "MMM"
    private const val MONTH_FULL = "MMMM"
    private const val DAY_NUMBER = "dd"
    private const val YEAR = "yyyy"
    private const val MONTH_YEAR = "MMMM yyyy"
    private const val MONTH_DAY = "MMM d"
    private const val DAY_OF_WEEK_SHORT = "EEE"
    private const val DAY_OF_WEEK_FULL = "EEEE"
    private const val NORMAL_DISPLAY = "MM/dd/yyyy"
    private const val TIME_24_HOURS = "HH:mm"
    private const val TIME_12_HOURS = "h:mm a"
    private const val TIME_12_HOURS_NO_AM_PM = "h:mm"
    private const val ISO_ZONED_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ssXXX"
    private const val ISO_ZONED_DATE_TIME_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    private const val LOCAL_DATE_TIME_DISPLAY = "h:mm a 'on' MMM d"

    private const val TODAY = "Today"
    private const val TOMORROW = "Tomorrow"

    /** How long after a sync the next shopping list sync is due. */
    private val SYNC_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(90)

    private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.US)

    @JvmStatic
    fun currentDate(): Date = Date()

    @JvmStatic
    fun getCurrentDate(): Date = Date()

    @JvmStatic
    fun getCurrentTimeInMillis(): Long = System.currentTimeMillis()

    /**
     * Parses [dateString] with [format].
     *
     * @throws ParseException when the text is null or does not match the format
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun convertStringToDate(dateString: String?, format: String): Date {
        if (dateString == null) throw ParseException("No date to parse", 0)
        return formatter(format).parse(dateString) ?: throw ParseException(dateString, 0)
    }

    /** Abbreviated month name, e.g. "May". */
    @JvmStatic
    fun getMonthWithAbbreviationFromDate(date: Date): String = formatter(MONTH_ABBREVIATION).format(date)

    /** Full month name, e.g. "September". */
    @JvmStatic
    fun getMonthFromDate(date: Date): String = formatter(MONTH_FULL).format(date)

    /** Day of the month with two digits, e.g. "05". */
    @JvmStatic
    fun getDayNumberFromDate(date: Date): String = formatter(DAY_NUMBER).format(date)

    /** Four-digit year, e.g. "2021". */
    @JvmStatic
    fun getYearFromDate(date: Date): String = formatter(YEAR).format(date)

    /** Month and year, e.g. "March 2021". */
    @JvmStatic
    fun getDateInMonthYearFormat(date: Date): String = formatter(MONTH_YEAR).format(date)

    /** Month and day, e.g. "Mar 5". */
    @JvmStatic
    fun getDateWithoutYear(date: Date): String = formatter(MONTH_DAY).format(date)

    /** The date as "MM/dd/yyyy". */
    @JvmStatic
    fun formatWithNormalDisplay(date: Date): String = formatter(NORMAL_DISPLAY).format(date)

    /** Two dates as a range, e.g. "Mar 3 - Mar 9". */
    @JvmStatic
    fun formatDateRange(startDate: Date, endDate: Date): String {
        val format = formatter(MONTH_DAY)
        return "${format.format(startDate)} - ${format.format(endDate)}"
    }

    /** Short weekday name, e.g. "Mon". */
    @JvmStatic
    fun getDayDisplayNameFromDate(date: Date): String = formatter(DAY_OF_WEEK_SHORT).format(date)

    /** Full weekday name for screen readers, e.g. "Monday". */
    @JvmStatic
    fun getDayAdaStringFromDate(date: Date): String = formatter(DAY_OF_WEEK_FULL).format(date)

    /** The same moment one month earlier. */
    @JvmStatic
    fun getPreviousMonth(): Date = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time

    /** The last day of the month after [date]'s month. */
    @JvmStatic
    fun getLastDayOfNextMonth(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.DAY_OF_MONTH, 1)
        add(Calendar.MONTH, 1)
        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
    }.time

    /** [date] moved by [days] days (negative for earlier). */
    @JvmStatic
    fun getDateWithDaysOffset(date: Date, days: Int): Date = Calendar.getInstance().apply {
        time = date
        add(Calendar.DAY_OF_YEAR, days)
    }.time

    /** When the next shopping list sync is due, counted from now. */
    @JvmStatic
    fun buildFutureDate(): Date = Date(System.currentTimeMillis() + SYNC_INTERVAL_MILLIS)

    /** Whole hours from [from] to [to]; negative when [to] is earlier. */
    @JvmStatic
    fun getDifferenceInHours(from: Calendar, to: Calendar): Long =
        TimeUnit.MILLISECONDS.toHours(to.timeInMillis - from.timeInMillis)

    /** True when [day] falls on the calendar day of [otherDay] or an earlier one. */
    @JvmStatic
    fun isDaySameDayOrBeforeOtherDay(day: Date, otherDay: Date): Boolean =
        startOfDay(day) <= startOfDay(otherDay)

    /** "Today" or "Tomorrow" for those days, null for any other day or no date. */
    @JvmStatic
    fun getTodayTomorrow(date: Date?): String? {
        if (date == null) return null
        return when {
            isSameDayAsTodayPlus(date, 0) -> TODAY
            isSameDayAsTodayPlus(date, 1) -> TOMORROW
            else -> null
        }
    }

    /** "Today" or "Tomorrow" for those days, the full weekday name otherwise ("" for no date). */
    @JvmStatic
    fun getTodayTomorrowDayOfWeek(date: Date?): String {
        if (date == null) return ""
        return getTodayTomorrow(date) ?: formatter(DAY_OF_WEEK_FULL).format(date)
    }

    /**
     * A 24-hour "HH:mm" time as "h:mm AM/PM", e.g. "13:00" gives "1:00 PM". Text that is not such
     * a time is returned as given.
     */
    @JvmStatic
    fun getTimeIn12HoursFormat(time: String): String = convertTime(time, TIME_12_HOURS)

    /** As [getTimeIn12HoursFormat] without the AM/PM marker, e.g. "13:00" gives "1:00". */
    @JvmStatic
    fun getTimeIn12HoursFormatNoAMPM(time: String): String = convertTime(time, TIME_12_HOURS_NO_AM_PM)

    /**
     * An ISO-8601 date-time with offset (e.g. "2021-04-08T16:00:00-04:00") as a time and day in
     * the device's time zone, e.g. "4:00 PM on Apr 8". Empty for null or unreadable text.
     */
    @JvmStatic
    fun getLocalDateTimeString(dateTime: String?): String {
        if (dateTime.isNullOrBlank()) return ""
        val parsed = listOf(ISO_ZONED_DATE_TIME, ISO_ZONED_DATE_TIME_MILLIS).firstNotNullOfOrNull { pattern ->
            try {
                formatter(pattern).parse(dateTime)
            } catch (e: ParseException) {
                null
            }
        } ?: return ""
        return formatter(LOCAL_DATE_TIME_DISPLAY).apply { timeZone = TimeZone.getDefault() }.format(parsed)
    }

    private fun convertTime(time: String, pattern: String): String =
        try {
            formatter(TIME_24_HOURS).parse(time)?.let { formatter(pattern).format(it) } ?: time
        } catch (e: ParseException) {
            time
        }

    private fun startOfDay(date: Date): Long = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun isSameDayAsTodayPlus(date: Date, days: Int): Boolean =
        startOfDay(date) == startOfDay(getDateWithDaysOffset(Date(), days))
}
