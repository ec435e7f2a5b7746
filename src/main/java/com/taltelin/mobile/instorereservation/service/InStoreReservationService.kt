/*
 * Every public method runs its InStoreReservationApi call through call(), which moves it to the IO
 * dispatcher and turns an IOException into Error with no status code. Each method then maps the
 * Response. A usable body becomes an app-model result, and other statuses become Error through
 * toError, carrying an endpoint label and the HTTP code. Callers branch on the sealed
 * InStoreReservationResults instead of catching.
 */
package com.taltelin.mobile.instorereservation.service

import com.taltelin.mobile.instorereservation.InStoreReservation
import com.taltelin.mobile.instorereservation.ReservationDay
import com.taltelin.mobile.instorereservation.ReservationTimeSlot
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Calls the in-store reservation service and turns its answers into [InStoreReservationResults].
 * No call throws: a failed call gives [InStoreReservationResults.Error].
 */
class InStoreReservationService @Inject constructor(
    private val api: InStoreReservationApi
) {

    sealed class InStoreReservationResults {
        data class Reservation(val reservation: InStoreReservation) : InStoreReservationResults()

        /** The customer has no upcoming reservation. */
        object NoReservation : InStoreReservationResults()

        data class TimeSlots(val days: List<ReservationDay>) : InStoreReservationResults()

        object Cancelled : InStoreReservationResults()

        /**
         * @property responseCode the HTTP status of the answer; null when no answer came.
         */
        data class Error(val endpoint: String?, val responseCode: Int?) : InStoreReservationResults()
    }

    suspend fun getActiveReservation(): InStoreReservationResults = call(ACTIVE_RESERVATION_ENDPOINT) {
        val response = api.getActiveReservation()
        when {
            // Retrofit counts 204 as successful, so it is checked before isSuccessful. Both 204
            // and 404 mean no reservation rather than an error. A 2xx body without a reservation
            // also gives NoReservation, while a 500, for example, gives
            // Error(ACTIVE_RESERVATION_ENDPOINT, 500).
            response.code() == HttpURLConnection.HTTP_NO_CONTENT ||
                response.code() == HttpURLConnection.HTTP_NOT_FOUND -> InStoreReservationResults.NoReservation
            response.isSuccessful -> response.body()?.reservation?.let {
                InStoreReservationResults.Reservation(it.toReservation())
            } ?: InStoreReservationResults.NoReservation
            else -> response.toError(ACTIVE_RESERVATION_ENDPOINT)
        }
    }

    suspend fun getTimeSlots(storeId: String): InStoreReservationResults = call(TIME_SLOTS_ENDPOINT) {
        val response = api.getTimeSlots(storeId)
        val body = response.body()
        // A successful answer without a body is an Error carrying its 2xx code, so a 204 gives
        // Error(TIME_SLOTS_ENDPOINT, 204). Null days or slots become empty lists.
        if (response.isSuccessful && body != null) {
            InStoreReservationResults.TimeSlots(
                body.days.orEmpty().map { day ->
                    ReservationDay(
                        date = day.date,
                        timeSlots = day.slots.orEmpty().map {
                            // A slot with no spotsLeft gets 0 spots.
                            ReservationTimeSlot(it.slotId, it.startTime, it.endTime, it.spotsLeft ?: 0)
                        }
                    )
                }
            )
        } else {
            response.toError(TIME_SLOTS_ENDPOINT)
        }
    }

    suspend fun reserve(storeId: String, slotId: String): InStoreReservationResults = call(RESERVE_ENDPOINT) {
        val response = api.reserve(InStoreReservationApi.ReserveRequest(storeId, slotId))
        val reservation = response.body()?.reservation
        // A successful answer that lacks the reservation is reported as an Error with its success
        // code.
        if (response.isSuccessful && reservation != null) {
            InStoreReservationResults.Reservation(reservation.toReservation())
        } else {
            response.toError(RESERVE_ENDPOINT)
        }
    }

    suspend fun cancelReservation(reservationId: String): InStoreReservationResults = call(CANCEL_ENDPOINT) {
        val response = api.cancelReservation(reservationId)
        // Any 2xx status counts as cancelled, and the empty body is never read.
        if (response.isSuccessful) InStoreReservationResults.Cancelled else response.toError(CANCEL_ENDPOINT)
    }

    private suspend fun call(
        endpoint: String,
        block: suspend () -> InStoreReservationResults
    ): InStoreReservationResults = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: IOException) {
            InStoreReservationResults.Error(endpoint, null)
        }
    }

    /**
     * Keeps the status of the failed answer, for example 503, next to the endpoint label.
     */
    private fun Response<*>.toError(endpoint: String) = InStoreReservationResults.Error(endpoint, code())

    /**
     * A missing vanityName becomes an empty string, which goes into the alert message as it is;
     * storeAddress stays nullable.
     */
    private fun InStoreReservationApi.Reservation.toReservation() = InStoreReservation(
        reservationId = reservationId,
        storeId = storeId,
        vanityName = vanityName.orEmpty(),
        storeAddress = storeAddress,
        startTime = startTime,
        endTime = endTime
    )

    /**
     * These strings label Error results, which the view model passes to analytics. The request
     * paths come from the InStoreReservationApi annotations, so these labels carry no ids.
     */
    companion object {
        const val ACTIVE_RESERVATION_ENDPOINT = "/instore/v1/reservations/active"
        const val TIME_SLOTS_ENDPOINT = "/instore/v1/stores/reservation-slots"
        const val RESERVE_ENDPOINT = "/instore/v1/reservations"
        const val CANCEL_ENDPOINT = "/instore/v1/reservations/cancel"
    }
}
