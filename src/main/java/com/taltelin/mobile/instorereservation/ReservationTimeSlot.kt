package com.taltelin.mobile.instorereservation

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A window of time a store takes in-store shopping reservations for.
 *
 * @property spotsLeft how many customers can still reserve the window.
 */
data class ReservationTimeSlot(
    val slotId: String,
    val startTime: Long,
    val endTime: Long,
    val spotsLeft: Int
) {
    val isAvailable: Boolean
        get() = spotsLeft > 0

    /**
     * The window, e.g. "9:00 AM - 9:30 AM".
     */
    val timeWindow: String
        get() = SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).let { format ->
            "${format.format(Date(startTime))} - ${format.format(Date(endTime))}"
        }

    companion object {
        private const val TIME_PATTERN = "h:mm a"
    }
}

/**
 * A day with the windows a store takes reservations for on it.
 *
 * @property date the day (epoch milliseconds of its start).
 */
data class ReservationDay(
    val date: Long,
    val timeSlots: List<ReservationTimeSlot>
) {
    val hasAvailableSlots: Boolean
        get() = timeSlots.any { it.isAvailable }
}
