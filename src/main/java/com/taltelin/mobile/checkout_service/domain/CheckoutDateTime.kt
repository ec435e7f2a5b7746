/*
 * Holds a time slot as an interval string plus a zone name, and derives display, analytics and
 * epoch values from it. Each derived property calls getStartAndEndDate, which parses value again
 * on every access. The text before the first slash is the start; the end is the text after the
 * last slash, or the start plus whole hours when that text begins with P. Parsing throws if a part
 * does not match the pattern or if timezone is not an ID that ZoneId.of accepts.
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Locale
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle

private const val timeSlotFormat = "yyyy-MM-dd"

private const val timeSlotTimeFormat = "HH:mm"

private const val timeSlotTimeDisplayFormat = "h a"

private const val v3DateFormatPattern = "yyyy-MM-dd'T'HH:mm:ss"

@Parcelize
data class CheckoutDateTime(
    @Expose
    val timezone: String,
    @Expose
    val value: String
) : Parcelable {

    private fun getStartAndEndDate(): Pair<ZonedDateTime, ZonedDateTime> {
        val startDate: ZonedDateTime
        val endDate: ZonedDateTime

        val formatter = DateTimeFormatter.ofPattern(v3DateFormatPattern)
        val dates = value.split("/")
        // The pattern has no offset field, so a trailing Z is stripped; the local time is then
        // pinned to UTC and converted, so 12:00Z in a zone five hours behind UTC becomes 07:00.
        startDate = LocalDateTime.from(formatter.parse(dates.first().removeSuffix("Z")))
            .atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
            .withZoneSameInstant(ZoneId.of(timezone))

        // An immediate-hour value ends a fixed number of hours after the start
        val hours = hoursRemainingForDelivery
        endDate = if (hours != null) {
            startDate.plusHours(hours)
        } else {
            LocalDateTime.from(formatter.parse(dates.last().removeSuffix("Z")))
                .atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
                .withZoneSameInstant(ZoneId.of(timezone))
        }

        return Pair(startDate, endDate)
    }

    /**
     * This is the start instant in epoch seconds, so the shift into timezone does not change it.
     */
    val unixBeginTime: Long
        get() = getStartAndEndDate().component1().toEpochSecond()

    val timeSlotDateFormat
        get() = getStartAndEndDate().component1()
            .format(DateTimeFormatter.ofPattern(timeSlotFormat))

    /**
     * Null unless the last slash-separated part begins with P; with no slash, that part is the
     * whole value.
     */
    val hoursRemainingForDelivery: Long?
        get() {
            val input = value.split("/").last()
            // The digits after a leading P, or PT, are read as hours: "P4…" gives 4.
            return if (hasImmediateHour(input)) {
                // Reading stops at the first non-digit, so PT12H gives 12; if no digit follows,
                // toLong throws NumberFormatException.
                input.removePrefix("P").removePrefix("T").takeWhile { it.isDigit() }.toLong()
            } else null
        }

    private fun hasImmediateHour(input: String) = input.startsWith("P")

    val timeSlotBeginTimeFormat
        get() = getStartAndEndDate().component1()
            .format(DateTimeFormatter.ofPattern(timeSlotTimeFormat))

    val timeSlotEndTimeFormat
        get() = getStartAndEndDate().component2()
            .format(DateTimeFormatter.ofPattern(timeSlotTimeFormat))

    /**
     * Both ends use the h a pattern, giving text such as 9 AM - 11 AM.
     */
    val timeDisplayText
        get() = getStartAndEndDate().component1()
            .format(DateTimeFormatter.ofPattern(timeSlotTimeDisplayFormat)) + " - " +
            getStartAndEndDate().component2()
                .format(DateTimeFormatter.ofPattern(timeSlotTimeDisplayFormat))

    /**
     * Short US month name, then a period and a space, then the unpadded day number.
     */
    val monthAndDay
        get() = getStartAndEndDate().component1()
            .month.getDisplayName(TextStyle.SHORT, Locale.US) +
            ". " +
            getStartAndEndDate().component1()
                .dayOfMonth

    val dayOfWeek
        get() = getStartAndEndDate().component1().dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US)

    /**
     * Joins the yyyy-MM-dd start date with the start and end times, ending for example in 14:00,
     * 16:00.
     */
    fun analyticsText() = "$timeSlotDateFormat, " +
        "$timeSlotBeginTimeFormat, " +
        timeSlotEndTimeFormat

    /**
     * True when the start, seen in the device's default zone, has the same month and day of month
     * as now; the year is not compared.
     */
    val isSameDay: Boolean
        get() {
            val dayOfMonth = getStartAndEndDate()
                .component1()
                .withZoneSameInstant(ZoneId.systemDefault())
                .dayOfMonth
            val month = getStartAndEndDate()
                .component1()
                .withZoneSameInstant(ZoneId.systemDefault())
                .month

            val now = ZonedDateTime.now(ZoneId.systemDefault())
            return now.dayOfMonth == dayOfMonth && now.month == month
        }
}
