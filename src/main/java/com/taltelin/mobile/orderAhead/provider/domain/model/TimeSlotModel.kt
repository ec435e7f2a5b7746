package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * One pickup time of a day, as shown in the time list.
 */
data class TimeSlotModel(
    var time: String = "",
    var isSelected: Boolean = false,
    var isAvailable: Boolean = true
)
