package com.taltelin.mobile.checkout.domain

import org.threeten.bp.LocalDate

/**
 * A day offered for an order, with its time slots.
 */
data class DateSlotWrapper(
    val date: LocalDate,
    val timeSlotsList: List<TimeSlotWrapper>
) {
    /**
     * @return whether the day is today.
     */
    fun isSameDay(): Boolean = date == LocalDate.now()
}
