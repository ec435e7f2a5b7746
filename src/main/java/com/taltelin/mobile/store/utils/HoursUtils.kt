package com.taltelin.mobile.store.utils

import com.taltelin.mobile.store.model.Hours

/**
 * Helpers for store opening hours.
 */
object HoursUtils {

    private const val RANGE_SEPARATOR = " - "

    /**
     * Merges runs of consecutive days with the same hours into one entry, e.g. Monday to Friday
     * open 9 to 9 becomes "Monday - Friday". The days must come in week order.
     *
     * @param splitWeekend keeps Saturday and Sunday as entries of their own, so a pharmacy shows
     * weekdays, Saturday and Sunday separately.
     */
    @JvmStatic
    fun consolidateHourDays(hours: List<Hours>, splitWeekend: Boolean): List<Hours> {
        val consolidated = mutableListOf<Hours>()
        var firstDay: String? = null
        var lastDay: String? = null
        var runHours: String? = null

        fun closeRun() {
            val first = firstDay ?: return
            val last = lastDay ?: first
            val range = if (first == last) first else first + RANGE_SEPARATOR + last
            consolidated.add(Hours(range, runHours.orEmpty()))
        }

        hours.forEach { day ->
            val startsNewRun = runHours != day.openHours ||
                (splitWeekend && (isWeekend(day.dayRange) || isWeekend(lastDay)))
            if (firstDay == null || startsNewRun) {
                closeRun()
                firstDay = day.dayRange
                runHours = day.openHours
            }
            lastDay = day.dayRange
        }
        closeRun()
        return consolidated
    }

    private fun isWeekend(day: String?): Boolean =
        day.equals("Saturday", ignoreCase = true) || day.equals("Sunday", ignoreCase = true)
}
