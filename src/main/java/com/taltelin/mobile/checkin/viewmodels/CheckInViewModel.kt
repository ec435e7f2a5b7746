/*
 * Sends a check-in for the current order with a chosen spot and exposes the result as observable
 * state. submitCheckIn moves the state from Start to Loading, then to Success or Failure, and
 * saves the spot in preferences only after a successful response.
 */
package com.taltelin.mobile.checkin.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.checkin.model.CheckInRequest
import com.taltelin.mobile.checkin.model.CheckInState
import com.taltelin.mobile.checkin.network.CheckInApi
import com.taltelin.mobile.checkin.utils.CheckInAnalytics
import com.taltelin.mobile.checkin.utils.CheckInPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckInViewModel @Inject constructor(
    private val api: CheckInApi,
    private val prefs: CheckInPreferences
) : ViewModel() {

    /**
     * Starts at Start. It is updated with postValue because the updates come from a coroutine on
     * the IO dispatcher.
     */
    private val _state = MutableLiveData<CheckInState>(CheckInState.Start)
    val state: LiveData<CheckInState> = _state

    /**
     * Must be assigned before getCheckInSpot is called, or that call throws. It also keys the
     * saved spot.
     */
    lateinit var orderId: String

    fun submitCheckIn(spot: String) = viewModelScope.launch(Dispatchers.IO) {
        // A blank spot returns without changing state or sending a request.
        if (spot.isBlank()) {
            return@launch
        }
        _state.postValue(CheckInState.Loading)

        // Stays empty when the request could not be built.
        var url = ""
        // Building the call, reading its URL and executing it synchronously all run inside one
        // runCatching. Any exception there, including an unset orderId, lands in onFailure.
        runCatching {
            val requestCall = api.checkIn(CheckInRequest(orderId, spot))
            url = requestCall.request().url.toString()
            requestCall.execute()
        }.onSuccess { response ->
            if (response.isSuccessful) {
                _state.postValue(CheckInState.Success(spot))
                prefs.setCheckInSpot(orderId, spot)
                CheckInAnalytics.submittedSuccessfully()
            } else {
                // The HTTP status is passed through unchanged, so a 500 response gives
                // Failure(500).
                _state.postValue(CheckInState.Failure(response.code()))
                CheckInAnalytics.submittedWithError("Network call failed", url, response.code())
            }
        }.onFailure {
            CheckInAnalytics.submittedWithError("No network connection", url, 404)
            Telemetry.record(it)
            // -1 marks a failure where no HTTP response was received, which keeps it apart from
            // server status codes.
            _state.postValue(CheckInState.Failure(-1))
        }
    }

    fun getCheckInSpot() = prefs.getCheckInSpot(orderId)
}
