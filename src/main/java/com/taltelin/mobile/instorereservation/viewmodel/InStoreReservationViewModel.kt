package com.taltelin.mobile.instorereservation.viewmodel

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.instorereservation.InStoreReservation
import com.taltelin.mobile.instorereservation.InStoreReservationManager
import com.taltelin.mobile.instorereservation.ReservationDay
import com.taltelin.mobile.instorereservation.ReservationTimeSlot
import com.taltelin.mobile.instorereservation.analytics.ReservationAnalyticsWrapper
import com.taltelin.mobile.instorereservation.service.InStoreReservationService.InStoreReservationResults
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Drives the in-store reservation alert (the customer's reservation, or an offer to reserve a time
 * at the store of their modality) and the reservation window, where a day and a time of that store
 * are picked and reserved.
 */
class InStoreReservationViewModel @Inject constructor(
    private val inStoreReservationManager: InStoreReservationManager,
    private val userModalityManager: UserModalityManager,
    private val context: Context,
    private val analyticsWrapper: ReservationAnalyticsWrapper,
    private val taltelinBanner: TaltelinBanner
) : ViewModel() {

    /**
     * What the reservation alert shows.
     */
    sealed class AlertState {
        object Loading : AlertState()

        /** The customer has a reservation; [message] describes it. */
        data class Reserved(val reservation: InStoreReservation, val message: String) : AlertState()

        /** The customer can reserve a time at their store; [message] offers it. */
        data class CanReserve(val message: String) : AlertState()

        /** Nothing to show: no store to reserve at, or the reservation could not be loaded. */
        object Hidden : AlertState()
    }

    /**
     * What the reservation window shows.
     */
    sealed class SlotsState {
        object Loading : SlotsState()

        data class Slots(val days: List<ReservationDay>) : SlotsState()

        /** The store has no time left to reserve. */
        object NoSlots : SlotsState()

        data class Error(val title: String, val body: String) : SlotsState()
    }

    private val _alertState = MutableLiveData<AlertState>()
    val alertState: LiveData<AlertState> = _alertState

    private val _slotsState = MutableLiveData<SlotsState>()
    val slotsState: LiveData<SlotsState> = _slotsState

    private val _selectedDay = MutableLiveData<ReservationDay?>()
    val selectedDay: LiveData<ReservationDay?> = _selectedDay

    private val _selectedTimeSlot = MutableLiveData<ReservationTimeSlot?>()
    val selectedTimeSlot: LiveData<ReservationTimeSlot?> = _selectedTimeSlot

    private val _isReserving = MutableLiveData(false)
    val isReserving: LiveData<Boolean> = _isReserving

    /** Fires with the reservation once a time was reserved. */
    val reservedEvent = SingleLiveEvent<InStoreReservation>()

    /** Fires with the message to show when reserving failed. */
    val reserveErrorEvent = SingleLiveEvent<String>()

    /** Fires when the reservation window should close. */
    val closeEvent = SingleLiveEvent<Unit>()

    /**
     * The banner's logo, shown at the top of the reservation window.
     */
    @get:DrawableRes
    val bannerLogoResourceId: Int
        get() = taltelinBanner.logoResourceId

    // The store reserved at: the store of the customer's active modality.
    private val activeStore: Modality?
        get() = userModalityManager.getActiveModality()?.takeIf { it.storeDetails != null }

    private val storeName: String
        get() = activeStore?.storeDetails?.vanityName?.takeUnless { it.isBlank() }
            ?: taltelinBanner.displayText

    /**
     * Loads the customer's reservation for the alert.
     */
    fun loadReservation() {
        _alertState.value = AlertState.Loading
        viewModelScope.launch {
            val state = when (val result = inStoreReservationManager.getActiveReservation()) {
                is InStoreReservationResults.Reservation -> AlertState.Reserved(
                    result.reservation,
                    context.getString(
                        R.string.in_store_res_time_slot_reserved,
                        result.reservation.displayDate,
                        result.reservation.timeWindow,
                        result.reservation.vanityName
                    )
                )
                is InStoreReservationResults.NoReservation ->
                    if (activeStore != null) {
                        AlertState.CanReserve(context.getString(R.string.in_store_res_reserve_time_at, storeName))
                    } else {
                        AlertState.Hidden
                    }
                else -> AlertState.Hidden
            }
            _alertState.value = state
        }
    }

    /**
     * The customer opened the reservation window from the alert.
     */
    fun onReserveClicked() {
        analyticsWrapper.sendOpenReservation()
    }

    /**
     * Loads the reservation times of the customer's store and selects the first day with time
     * left.
     */
    @Suppress("DEPRECATION")
    fun loadTimeSlots() {
        val store = activeStore
        if (store == null) {
            showSlotsError(null, null)
            return
        }
        _slotsState.value = SlotsState.Loading
        viewModelScope.launch {
            when (val result = inStoreReservationManager.getTimeSlots(store.storeId.toString())) {
                is InStoreReservationResults.TimeSlots -> {
                    val days = result.days.filter { it.timeSlots.isNotEmpty() }
                    if (days.none { it.hasAvailableSlots }) {
                        _slotsState.value = SlotsState.NoSlots
                    } else {
                        _slotsState.value = SlotsState.Slots(days)
                        selectDay(days.first { it.hasAvailableSlots })
                    }
                }
                is InStoreReservationResults.Error -> showSlotsError(result.endpoint, result.responseCode)
                else -> showSlotsError(null, null)
            }
        }
    }

    /**
     * Shows the times of [day]; a time picked on another day is dropped.
     */
    fun selectDay(day: ReservationDay) {
        if (_selectedDay.value != day) {
            _selectedDay.value = day
            _selectedTimeSlot.value = null
        }
    }

    /**
     * Picks [timeSlot]; a window without spots left can't be picked.
     */
    fun selectTimeSlot(timeSlot: ReservationTimeSlot) {
        if (timeSlot.isAvailable) {
            _selectedTimeSlot.value = timeSlot
        }
    }

    /**
     * Reserves the picked time at the customer's store.
     */
    @Suppress("DEPRECATION")
    fun reserve() {
        val timeSlot = _selectedTimeSlot.value ?: return
        val store = activeStore ?: return
        if (_isReserving.value == true) return
        _isReserving.value = true
        viewModelScope.launch {
            when (val result = inStoreReservationManager.reserve(store.storeId.toString(), timeSlot)) {
                is InStoreReservationResults.Reservation -> {
                    analyticsWrapper.sendReserveTime()
                    reservedEvent.value = result.reservation
                    _alertState.value = AlertState.Reserved(
                        result.reservation,
                        context.getString(
                            R.string.in_store_res_time_slot_reserved,
                            result.reservation.displayDate,
                            result.reservation.timeWindow,
                            result.reservation.vanityName
                        )
                    )
                }
                else -> {
                    val message = context.getString(R.string.in_store_res_reserve_error)
                    val error = result as? InStoreReservationResults.Error
                    analyticsWrapper.sendReservationError(message, error?.endpoint, error?.responseCode)
                    reserveErrorEvent.value = message
                }
            }
            _isReserving.value = false
        }
    }

    /**
     * The customer closed the reservation window.
     */
    fun close() {
        if (reservedEvent.value == null) {
            analyticsWrapper.sendCloseReservation()
        }
        closeEvent.value = Unit
    }

    private fun showSlotsError(endpoint: String?, responseCode: Int?) {
        val body = context.getString(R.string.in_store_res_slots_error_body)
        analyticsWrapper.sendReservationError(body, endpoint, responseCode)
        _slotsState.value = SlotsState.Error(context.getString(R.string.in_store_res_slots_error_title), body)
    }
}
