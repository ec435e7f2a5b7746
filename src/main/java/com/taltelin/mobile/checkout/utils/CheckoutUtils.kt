/*
 * Builds display strings for checkout: the number of hours until a pickup starts, a fulfillment
 * time window in a short form and a spoken form, and a four-part label for the fulfillment date.
 * Time strings in "HH:mm" pass through formatTimeForCheckout, which both window formatters share.
 * Date strings in "yyyy-MM-dd" pass through DateTimeUtil and then the two day-label helpers. All
 * state lives in constants and a per-thread date parser, so calls can come in any order.
 */
package com.taltelin.mobile.checkout.utils

import com.taltelin.mobile.util.StringUtil
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.util.time.DateTimeUtil
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CheckoutUtils {

    private const val TODAY = "Today"

    private const val TOMORROW = "Tomorrow,"

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own parser; Locale.US keeps
     * digit parsing the same on every device.
     */
    private val PICKUP_DATE_TIME_FORMAT: ThreadLocal<DateFormat> =
        object : ThreadLocal<DateFormat>() {
            override fun initialValue(): DateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        }

    /**
     * Joins the date and begin time, for example "2024-05-01" and "09:30" into "2024-05-01 09:30",
     * and returns DateTimeUtil's hour difference between now and that instant as a string.
     */
    @JvmStatic fun calculateOrderLeadTime(pickupDate: String, pickupBeginTime: String): String {
        val pickupDepartureDateToCalenderInstance = Calendar.getInstance()
        val todaysDateToCalendarInstance = Calendar.getInstance()
        val pickupDepartureDateTimeToParse = "$pickupDate $pickupBeginTime"
        try {
            // If parsing fails, this calendar keeps the current time, so the difference is taken
            // between two near-equal instants.
            pickupDepartureDateToCalenderInstance.time =
                PICKUP_DATE_TIME_FORMAT.get()!!.parse(pickupDepartureDateTimeToParse)
        } catch (ignored: ParseException) {
        }
        return DateTimeUtil.getDifferenceInHours(
                todaysDateToCalendarInstance,
                pickupDepartureDateToCalenderInstance
            )
            .toString()
    }

    /**
     * Uses the spoken form, for example "09:00" and "17:00" give "9 AM to 5 PM" in an English
     * locale; if either time fails to parse, it returns an empty string.
     */
    @JvmStatic
    fun formatFulfillmentTimeForAda(startTime: String, endTime: String): String {
        var fulfillmentWindowAda = ""
        val formattedStartTime = formatTimeForCheckout(startTime)
        val formattedEndTime = formatTimeForCheckout(endTime)
        if (StringUtil.isNotEmpty(formattedStartTime) &&
                StringUtil.isNotEmpty(formattedEndTime)
        ) {
            fulfillmentWindowAda =
                String.format(
                    Locale.getDefault(),
                    "%1s to %2s",
                    formattedStartTime,
                    formattedEndTime
                )
        }
        return fulfillmentWindowAda
    }

    /**
     * Same rules as the spoken form but joined with a dash, for example "9 AM - 5 PM".
     */
    @JvmStatic
    fun formatFulfillmentTime(startTime: String, endTime: String): String {
        var fulfillmentWindow = ""
        val formattedStartTime = formatTimeForCheckout(startTime)
        val formattedEndTime = formatTimeForCheckout(endTime)
        if (StringUtil.isNotEmpty(formattedStartTime) &&
                StringUtil.isNotEmpty(formattedEndTime)
        ) {
            fulfillmentWindow =
                String.format(
                    Locale.getDefault(),
                    "%1s - %2s",
                    formattedStartTime,
                    formattedEndTime
                )
        }
        return fulfillmentWindow
    }

    /**
     * Turns "HH:mm" into an hour with its AM or PM marker and drops the minutes, so "14:30" gives
     * "2 PM".
     */
    @JvmStatic
    private fun formatTimeForCheckout(time: String): String {
        var time = time
        val fmt = SimpleDateFormat("HH:mm", Locale.getDefault())
        try {
            val date = fmt.parse(time)
            val fmtOut = SimpleDateFormat("h a", Locale.getDefault())
            // Parse and format both use the default time zone, so the hour does not shift.
            fmtOut.timeZone = Calendar.getInstance().timeZone
            time = fmtOut.format(date)
        } catch (e: ParseException) {
            time = ""
            Log.v("CartUtils", "Error parsing date", e)
        }
        return time
    }

    /**
     * The array order is fixed: the day title, the spoken day, the abbreviated month with the day
     * number, and the full month with the day number.
     */
    @JvmStatic fun formatFulfillmentDate(startDate: String): Array<String> {
        val convertedDate = DateTimeUtil.convertStringToDate(startDate, "yyyy-MM-dd")
        val fulfillmentDay = getDayTitle(convertedDate)
        val fulfillmentDayAda = getAdaDayString(convertedDate)
        val fulfillmentDateByMonthAbbreviated =
            String.format(
                Locale.getDefault(),
                "%1s %2s",
                DateTimeUtil.getMonthWithAbbreviationFromDate(convertedDate),
                DateTimeUtil.getDayNumberFromDate(convertedDate)
            )
        val fulfillmentDateByMonthFull =
            String.format(
                Locale.getDefault(),
                "%1s %2s",
                DateTimeUtil.getMonthFromDate(convertedDate),
                DateTimeUtil.getDayNumberFromDate(convertedDate)
            )
        return arrayOf(
            fulfillmentDay,
            fulfillmentDayAda,
            fulfillmentDateByMonthAbbreviated,
            fulfillmentDateByMonthFull
        )
    }

    /**
     * Any date on or before the current date shows "Today".
     */
    @JvmStatic
    private fun getDayTitle(convertedDate: Date): String =
        if (DateTimeUtil.isDaySameDayOrBeforeOtherDay(
                convertedDate,
                DateTimeUtil.getCurrentDate()
            )
        ) {
            TODAY
        } else {
            DateTimeUtil.getDayDisplayNameFromDate(convertedDate)
        }

    @JvmStatic
    private fun getAdaDayString(convertedDate: Date): String =
        if (DateTimeUtil.isDaySameDayOrBeforeOtherDay(
                convertedDate,
                DateTimeUtil.getCurrentDate()
            )
        ) {
            TODAY
        } else {
            DateTimeUtil.getDayAdaStringFromDate(convertedDate)
        }
}
