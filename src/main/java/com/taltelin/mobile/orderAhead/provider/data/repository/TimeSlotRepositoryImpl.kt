/*
 * Fetches a store's advance-order or same-day time slots for the items in a cart. Each method
 * reads the division code and customer email from the component and maps the cart products into a
 * request body with the mapper. It then sends that body to the service and maps the response into
 * a DateTimeSlotModel. The two methods differ only in the service call they make and in that
 * same-day slots also pass a date.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.TimeSlotRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DateTimeSlotModel

import javax.inject.Inject

internal class TimeSlotRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val dataMapper: OrderAheadDataMapper
) : TimeSlotRepository {

    /**
     * API call to get a store's advance-order time slots.
     */
    override suspend fun getAdvanceOrderTimeSlots(
        storeNumber: String,
        cartProducts: List<CartProductModel>
    ): DateTimeSlotModel {
        val divisionCode = component.getDivisionCode()
        // Null when there is no customer or the customer has no email; it is sent as is.
        val kmaUid = component.getCustomer()?.email
        // The inner convert builds the request from the cart items and the outer one maps the
        // service response, so the mapper is used in both directions.
        return dataMapper.convert(
            service.getAdvanceOrderTimeSlots(
                divisionCode = divisionCode,
                storeNumber = storeNumber,
                kmaUid = kmaUid,
                displayTimeBySlotRequest = dataMapper.convert(
                    items = cartProducts
                )
            )
        )
    }

    /**
     * API call to get a store's same-day time slots.
     */
    override suspend fun getSameDayTimeSlots(
        storeNumber: String,
        date: Long?,
        cartProducts: List<CartProductModel>
    ): DateTimeSlotModel {
        val divisionCode = component.getDivisionCode()
        val kmaUid = component.getCustomer()?.email
        // The date may be null; it is handed to the mapper unchanged as dateForRequest.
        return dataMapper.convert(
            service.getSameDayTimeSlots(
                divisionCode = divisionCode,
                storeNumber = storeNumber,
                kmaUid = kmaUid,
                displayTimeBySlotRequest = dataMapper.convert(
                    dateForRequest = date,
                    items = cartProducts
                )
            )
        )
    }
}
