package com.taltelin.mobile.instorereservation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.instorereservation.service.InStoreReservationService
import com.taltelin.mobile.instorereservation.service.InStoreReservationService.InStoreReservationResults
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The customer's in-store reservation. Keeps the last known reservation, so every screen showing
 * it sees a reservation made or cancelled on another.
 */
@Singleton
class InStoreReservationManager @Inject constructor(
    private val service: InStoreReservationService
) {
    private val _activeReservation = MutableLiveData<InStoreReservation?>()

    /**
     * The customer's upcoming reservation; null when there is none. Not set before the first
     * answer of the service.
     */
    val activeReservation: LiveData<InStoreReservation?> = _activeReservation

    /**
     * Asks the service for the customer's reservation. An error leaves the known reservation as
     * it was.
     */
    suspend fun getActiveReservation(): InStoreReservationResults =
        service.getActiveReservation().also { result ->
            when (result) {
                is InStoreReservationResults.Reservation -> _activeReservation.postValue(result.reservation)
                is InStoreReservationResults.NoReservation -> _activeReservation.postValue(null)
                else -> Unit
            }
        }

    suspend fun getTimeSlots(storeId: String): InStoreReservationResults = service.getTimeSlots(storeId)

    suspend fun reserve(storeId: String, timeSlot: ReservationTimeSlot): InStoreReservationResults =
        service.reserve(storeId, timeSlot.slotId).also { result ->
            if (result is InStoreReservationResults.Reservation) {
                _activeReservation.postValue(result.reservation)
            }
        }

    suspend fun cancelReservation(reservationId: String): InStoreReservationResults =
        service.cancelReservation(reservationId).also { result ->
            if (result is InStoreReservationResults.Cancelled &&
                _activeReservation.value?.reservationId == reservationId
            ) {
                _activeReservation.postValue(null)
            }
        }
}
