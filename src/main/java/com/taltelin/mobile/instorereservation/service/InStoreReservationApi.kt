/*
 * Declares the Retrofit endpoints of the in-store reservation service and the Gson-mapped bodies
 * they send and receive. Every method is a suspend call that returns the raw Response, so status
 * codes such as 204 or 404 reach the caller instead of being thrown. InStoreReservationService
 * reads those codes and turns these bodies into app models.
 */
package com.taltelin.mobile.instorereservation.service

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The in-store reservation service: the signed-in customer's reservation, a store's reservation
 * windows, and reserving and cancelling a window.
 */
interface InStoreReservationApi {

    /**
     * The customer's upcoming reservation; answers 204 or 404 when there is none.
     */
    @GET("/instore/v1/reservations/active")
    suspend fun getActiveReservation(): Response<ReservationResponse>

    /**
     * Answers the store's days, each carrying its reservation windows; storeId is put into the
     * path.
     */
    @GET("/instore/v1/stores/{storeId}/reservation-slots")
    suspend fun getTimeSlots(@Path("storeId") storeId: String): Response<TimeSlotsResponse>

    /**
     * On success the body holds the new reservation.
     */
    @POST("/instore/v1/reservations")
    suspend fun reserve(@Body request: ReserveRequest): Response<ReservationResponse>

    /**
     * Only the status is read, since the body is Unit.
     */
    @DELETE("/instore/v1/reservations/{reservationId}")
    suspend fun cancelReservation(@Path("reservationId") reservationId: String): Response<Unit>

    data class ReservationResponse(
        @SerializedName("reservation") val reservation: Reservation?
    )

    data class Reservation(
        @SerializedName("reservationId") val reservationId: String,
        @SerializedName("storeId") val storeId: String,
        @SerializedName("vanityName") val vanityName: String?,
        @SerializedName("storeAddress") val storeAddress: String?,
        @SerializedName("startTime") val startTime: Long,
        @SerializedName("endTime") val endTime: Long
    )

    data class TimeSlotsResponse(
        @SerializedName("days") val days: List<Day>?
    )

    /**
     * The reservation window builds a java.util.Date from date for its day labels, so date is read
     * as epoch milliseconds.
     */
    data class Day(
        @SerializedName("date") val date: Long,
        @SerializedName("slots") val slots: List<Slot>?
    )

    /**
     * The service maps a null spotsLeft to 0.
     */
    data class Slot(
        @SerializedName("slotId") val slotId: String,
        @SerializedName("startTime") val startTime: Long,
        @SerializedName("endTime") val endTime: Long,
        @SerializedName("spotsLeft") val spotsLeft: Int?
    )

    data class ReserveRequest(
        @SerializedName("storeId") val storeId: String,
        @SerializedName("slotId") val slotId: String
    )
}
