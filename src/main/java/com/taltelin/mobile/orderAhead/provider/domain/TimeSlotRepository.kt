package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DateTimeSlotModel

interface TimeSlotRepository {

    suspend fun getAdvanceOrderTimeSlots(storeNumber: String, cartProducts: List<CartProductModel>): DateTimeSlotModel

    /**
     * @param date the day to get times for; null for the first day with times.
     */
    suspend fun getSameDayTimeSlots(storeNumber: String, date: Long?, cartProducts: List<CartProductModel>): DateTimeSlotModel
}
