/*
 * Fetches same-day time slots for the current store and the given cart products from
 * TimeSlotRepository, then adjusts the returned model before returning it through BaseUseCase.
 * loadFromDb yields an empty model and shouldFetch always answers true, so the model callers get
 * here comes from createCall.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.TimeSlotRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DateTimeSlotModel
import com.taltelin.mobile.orderAhead.provider.domain.model.TimeSlotModel

import javax.inject.Inject

class UseCaseFetchSameDayTimeSlot @Inject constructor(
    private val timeSlotRepository: TimeSlotRepository,
    private val component: OrderAheadComponent,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<DateTimeSlotModel, UseCaseFetchSameDayTimeSlot.Params>(dataMapper) {

    override suspend fun loadFromDb(params: Params): DateTimeSlotModel {
        return DateTimeSlotModel()
    }

    override suspend fun createCall(params: Params): DateTimeSlotModel {
        val storeNumber = component.getCurrentStore().number
        val cartProducts = params.cartProducts
        val date = params.date

       return timeSlotRepository.getSameDayTimeSlots(storeNumber, date, cartProducts).apply {
            // When Params.date is null, selectedDate falls back to the date the repository put on
            // the model. timeSlots must be an ArrayList at runtime, or the cast below throws
            // ClassCastException. Inserting at index 0 moves every returned slot down one
            // position, so a list of three slots becomes four.
            selectedDate = date ?: this.date
            // Empty leading entry at the top of the slot list
            (timeSlots as ArrayList<TimeSlotModel>).add(0, TimeSlotModel("", false, true))
        }
    }

    override suspend fun getModelClass(): Class<DateTimeSlotModel> {
        return DateTimeSlotModel::class.java
    }

    override fun shouldFetch(): Boolean {
        return true
    }

    data class Params(
        val date: Long? = null,
        val cartProducts: List<CartProductModel>
    )
}
