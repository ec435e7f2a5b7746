package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reservation the reservation service made for a [TimeSlotReservationRequest].
 */
data class TimeSlotReservationResponse(
    @Expose @SerializedName("reservationId") val reservationId: String?,
    @Expose @SerializedName("division") val division: String?,
    @Expose @SerializedName("store") val store: String?,
    @Expose @SerializedName("slotType") val slotType: String?,
    @Expose @SerializedName("fulfillmentType") val fulfillmentType: String?,
    @Expose @SerializedName("pickupDate") val pickupDate: String,
    @Expose @SerializedName("pickupBeginTime") val pickupBeginTime: String?,
    @Expose @SerializedName("pickupEndTime") val pickupEndTime: String?
) {
    /**
     * @return the reserved slot; it needs no further reservation.
     */
    fun buildSchedulingSlot() = SchedulingSlot(
        isDeliverySlot = true,
        reservationId = reservationId,
        beginShopTime = pickupDate,
        deliveryWindow = null,
        windowBeginTime = pickupBeginTime,
        windowEndTime = pickupEndTime,
        availabilityMarker = slotType,
        fulfillmentType = FulfillmentType.byName(fulfillmentType),
        storeNumber = store,
        divisionNumber = division
    )
}
