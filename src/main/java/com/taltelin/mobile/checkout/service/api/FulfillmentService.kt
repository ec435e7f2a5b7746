package com.taltelin.mobile.checkout.service.api

import com.taltelin.mobile.checkout.domain.ReservationsResponse
import com.taltelin.mobile.checkout.domain.TimeSlotReservationRequest
import com.taltelin.mobile.checkout.domain.TimeSlotReservationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Fulfillment service: the customer's time slot reservations.
 */
interface FulfillmentService {

    /**
     * Reserves the pickup or delivery time slot chosen at checkout.
     */
    @POST("mobilefulfillment/api/v1/reservations")
    fun reserveTimeSlot(@Body request: TimeSlotReservationRequest): Call<TimeSlotReservationResponse>

    /**
     * The time slots the customer holds, so checkout can preselect them.
     */
    @GET("mobilefulfillment/api/v1/reservations")
    fun getReservations(): Call<ReservationsResponse>
}
