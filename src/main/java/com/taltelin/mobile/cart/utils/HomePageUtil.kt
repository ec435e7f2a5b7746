package com.taltelin.mobile.cart.utils

import androidx.annotation.NonNull
import com.taltelin.mobile.util.time.DateTimeUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Utility class to format time etc for Home fragment page
 *
 */
object HomePageUtil {
    // "Apr 5"
    private const val FORMAT_TIME_MONTH = "MMM d"

    /**
     * The slots are the day, the full month with its day ("April 5,"), the begin time and the end
     * time.
     */
    private const val ACCESSIBILITY_FORMAT_TIME = "%s %s %s to %s"

    // "April 5" - Is the month and date for accessibility purpose.
    private const val ACCESSIBILITY_MONTH_FORMAT = "MMMM d"

    // Given a raw string "2020-04-08" spelled date format
    private const val DATE_FORMAT = "yyyy-MM-dd"
    
    /**
     * The slots are the day or date, a begin time without AM/PM, and the end time.
     */
    private const val POST_ORDER_HOME_DISPLAY = "%s, %s - %s"
    
    private const val ORDER_SUMMARY_FORMAT_TIME = "%s, %s %s - %s"

    private const val WITHIN = "Within"
    
    /**
     * Format the date and the time slot with the given month format and output format
     *
     * @param beginTime
     * @param endTime
     * @return String
     */
    @NonNull
    @JvmStatic
    private fun formatTime(date: String, beginTime: String, endTime: String, monthFormat: String, format: String): String? {
        // Locale.US keeps month names in English whatever the device language is.
        val dateFormat = SimpleDateFormat(monthFormat, Locale.US)
        val convertedDate = SimpleDateFormat(DATE_FORMAT, Locale.US)
        // SimpleDateFormat.parse throws ParseException for text it cannot read. Only
        // formatTimeForOrderSummary catches it; the other entry points pass it on to the caller.
        val parsedDate = convertedDate.parse(date)
        val dayOfWeek = DateTimeUtil.getTodayTomorrowDayOfWeek(parsedDate)
        val formattedTimeDate = if (parsedDate != null) {
            // This split relies on the month pattern yielding exactly one space, so "Apr 5"
            // becomes "Apr 5,".
            dateFormat.format(parsedDate).split(" ").let {
                val dateMonthFormatted = it[0] + " " + it[1] + ","
                String.format(format, dayOfWeek, dateMonthFormatted, DateTimeUtil.getTimeIn12HoursFormat(beginTime), DateTimeUtil.getTimeIn12HoursFormat(endTime))
            }
        } else null
        return formattedTimeDate
    }
    
    /**
     * Format the time which will be shown on the home screen
     *
     * @param date Given a raw string "2020-04-08" spelled date format
     * @param beginTime begin time from the current reservation data in 24-hour format 13:00
     * @param endTime end time from the current reservation data in 24-hour format 14:00
     */
    @JvmStatic
    fun getTimeForPostOrderHomeDisplay(
            date: String,
            beginTime: String,
            endTime: String
    ): String? {
        val dateFormat = SimpleDateFormat(FORMAT_TIME_MONTH, Locale.US)
        val convertedDate = SimpleDateFormat(DATE_FORMAT, Locale.US)
        val parsedDate = convertedDate.parse(date)
        val dayOfWeek = DateTimeUtil.getTodayTomorrow(parsedDate)
        return if (parsedDate != null) {
            val dateMonthFormatted = dateFormat.format(parsedDate).split(" ").let {
                it[0] + " " + it[1]
            }
            String.format(
                    POST_ORDER_HOME_DISPLAY,
                    if (!dayOfWeek.isNullOrEmpty()) dayOfWeek else dateMonthFormatted,
                    DateTimeUtil.getTimeIn12HoursFormatNoAMPM(beginTime),
                    DateTimeUtil.getTimeIn12HoursFormat(endTime)
            )
        } else null
    }
    
    /**
     * Format the given date as month and day
     */
    fun getDateForPostOrderHomeDisplay(date: String): String? {
        val dateFormat = SimpleDateFormat(FORMAT_TIME_MONTH, Locale.US)
        val convertedDate = SimpleDateFormat(DATE_FORMAT, Locale.US)
        val parsedDate = convertedDate.parse(date)
        return if (parsedDate != null) {
            dateFormat.format(parsedDate).split(" ").let {
                it[0] + " " + it[1]
            }
        } else null
    }

    /**
     * Format the day before the given date as month and day
     */
    fun getPickupModifiableDateForPostOrderHomeDisplay(date: String): String? {
        val dateFormat = SimpleDateFormat(FORMAT_TIME_MONTH, Locale.US)
        val convertedDate = SimpleDateFormat(DATE_FORMAT, Locale.US)
        val parsedDate = convertedDate.parse(date)
        return if (parsedDate != null) {
            val pickupModifiableDate = Calendar.getInstance()
            pickupModifiableDate.time = parsedDate
            // Calendar carries the step back across month boundaries, so "2020-05-01" gives "Apr
            // 30".
            pickupModifiableDate.add(Calendar.DAY_OF_MONTH, -1)
            dateFormat.format(pickupModifiableDate.time).split(" ").let {
                it[0] + " " + it[1]
            }
        } else null
    }
    
    /**
     * This recognizes the "Within …" text built for immediate orders, ignoring case. Null gives
     * false.
     */
    fun isTimeInstacart(displayText: String?): Boolean {
        return displayText?.startsWith(WITHIN, ignoreCase = true) ?: false
    }
    
    /**
     * Format the time which will be shown on the order summary screen
     *
     * @param timeSlotDate Given a raw string "2020-04-08" spelled date format
     * @param immediateHour number of hours for immediate orders, shown as i.e. "Within 1 hour"
     * @param timeSlotBeginTime begin time from the current reservation data in 24-hour format 13:00
     * @param timeSlotEndTime end time from the current reservation data in 24-hour format 14:00
     */
    fun formatTimeForOrderSummary(
            timeSlotDate: String,
            immediateHour: Int?,
            timeSlotBeginTime: String?,
            timeSlotEndTime: String?
    ): String? {
        return try {
            when {
                // An immediate hour count wins over the slot times, even when both are given.
                immediateHour != null -> {
                    // Only counts above 1 get the plural, so 2 gives "Within 2 hours" and 1 gives
                    // "Within 1 hour".
                    val hourOnly = if (immediateHour > 1) "hours" else "hour"
                    formatTimeForOrderSummaryDelivery(timeSlotDate, "$WITHIN $immediateHour $hourOnly")
                }
                timeSlotBeginTime != null && timeSlotEndTime != null -> {
                    formatTime(timeSlotDate, timeSlotBeginTime, timeSlotEndTime, FORMAT_TIME_MONTH, ORDER_SUMMARY_FORMAT_TIME)
                }
                else -> null
            }
        } catch (e: ParseException) {
            null
        }
    }
    
    private fun formatTimeForOrderSummaryDelivery(timeSlotDate: String, timeSlotBeginTime: String): String? {
        val dateFormat = SimpleDateFormat(FORMAT_TIME_MONTH, Locale.US)
        val convertedDate = SimpleDateFormat(DATE_FORMAT, Locale.US)
        val parsedDate = convertedDate.parse(timeSlotDate)
        var dateMonthFormatted = ""
        return if (parsedDate != null) {
            val dayOfWeek = DateTimeUtil.getTodayTomorrowDayOfWeek(parsedDate)
            dateFormat.format(parsedDate).split(" ").let {
                dateMonthFormatted = it[0] + " " + it[1] + ", "
            }
            // The result joins the day, the date and the window, with the window such as "Within 2
            // hours".
            return "$dayOfWeek, $dateMonthFormatted$timeSlotBeginTime"
        } else null
    }

    /**
     * Format the time which will be used for accessibility
     *
     * @param date Given a raw string "2020-04-08" spelled date format
     * @param beginTime begin time from the current reservation data in 24-hour format 13:00
     * @param endTime end time from the current reservation data in 24-hour format 14:00
     */
    @JvmStatic
    fun formatTimeForAccessibility(
            date: String,
            beginTime: String,
            endTime: String
    ): String? {
        return formatTime(date, beginTime, endTime, ACCESSIBILITY_MONTH_FORMAT, ACCESSIBILITY_FORMAT_TIME)
    }
}
