package com.taltelin.mobile.checkout.domain

/**
 * A time slot of a day offered for an order.
 *
 * @property pickupDate "yyyy-MM-dd"; the times are "HH:mm".
 * @property availableCapacity how many more orders the slot can take; null when unknown.
 */
data class TimeSlotWrapper(
    val pickupDate: String,
    val pickupBeginTime: String,
    val pickupEndTime: String,
    val availableCapacity: Int?
) {
    /**
     * @return the slot as analytics report it, e.g. "2021-03-14, 09:00, 10:00".
     */
    fun analyticsText() = "$pickupDate, $pickupBeginTime, $pickupEndTime"
}
