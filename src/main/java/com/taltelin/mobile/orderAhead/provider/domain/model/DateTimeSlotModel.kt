package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * Pickup days and the times of one of them.
 *
 * @property date the day [timeSlots] belong to (epoch milliseconds).
 * @property selectedDate the day the customer picked.
 * @property timeSlots a mutable list, so a leading entry can be added for display.
 */
class DateTimeSlotModel(
    var date: Long? = null,
    var selectedDate: Long? = null,
    var dates: List<Long> = emptyList(),
    var timeSlots: List<TimeSlotModel> = ArrayList()
) : BaseModel()
