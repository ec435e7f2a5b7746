/*
 * Models one order time slot and derives time checks and display strings from it. The checks
 * compare zuluBeginDateTime with the current time converted to UTC. The strings use the local
 * date, beginTime and endTime instead. When begin data is null, each check returns false and each
 * string falls back to the long date or empty text.
 */
package com.taltelin.mobile.mypurchases.common.model

import com.taltelin.mobile.components.extensions.formatHourAMPMLowerCase
import com.taltelin.mobile.components.extensions.formatHourMinutesAMPM
import com.taltelin.mobile.components.extensions.formatLong
import com.taltelin.mobile.components.extensions.formatShortMonthDay
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

data class OrderWindow(
    val date: LocalDate,
    val beginTime: LocalTime?,
    val endTime: LocalTime?,
    val zuluBeginDateTime: ZonedDateTime?,
    val zuluEndDateTime: ZonedDateTime?
) {

    val dayBeforeWindowDate = date.minusDays(1)

    /**
     * True on the begin date and on any later day. For example, begin on the 5th with now on the
     * 7th gives true.
     */
    fun isDayOfOrder() =
        zuluBeginDateTime != null &&
                (zuluBeginDateTime.toLocalDate() == nowAsZulu.toLocalDate() ||
                    zuluBeginDateTime.toLocalDate().isBefore(nowAsZulu.toLocalDate()))

    fun isDayBeforeOrder() =
        zuluBeginDateTime != null && zuluBeginDateTime.toLocalDate().minusDays(1L) ==
                nowAsZulu.toLocalDate()

    /**
     * Becomes true 15 minutes before the begin instant and stays true afterwards, since no end is
     * checked. For example, begin 10:00Z with now 9:46Z gives true.
     */
    fun isInWindow() =
        zuluBeginDateTime != null && zuluBeginDateTime.minusMinutes(OMW_AVAILABLE_MINUTES)
            .isBefore(nowAsZulu)

    private val nowAsZulu: ZonedDateTime
        get() = ZonedDateTime.now().withZoneSameInstant(ZoneId.of("Z"))

    val windowDisplayText: String
        get() = if (beginTime != null && endTime != null) {
            "${date.formatShortMonthDay()}, ${beginTime.formatHourAMPMLowerCase()} - " +
                "${endTime.formatHourAMPMLowerCase()}"
        } else {
            date.formatLong()
        }

    val onMyWayAvailableTime: String
        get() = beginTime
            ?.minusMinutes(OMW_AVAILABLE_MINUTES)
            ?.formatHourMinutesAMPM() ?: ""

    /**
     * Evaluated once at construction, unlike onMyWayAvailableTime, which recomputes on each read.
     */
    val checkInStartTime = beginTime?.minusMinutes(EARLY_PICKUP_ALLOWANCE_MINUTES)?.formatHourMinutesAMPM() ?: ""

    companion object {
        private const val OMW_AVAILABLE_MINUTES = 15L
        private const val EARLY_PICKUP_ALLOWANCE_MINUTES = 15L
    }
}
