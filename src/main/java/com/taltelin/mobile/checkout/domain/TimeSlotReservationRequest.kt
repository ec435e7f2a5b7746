package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reserves a time slot at a store for the customer's order.
 *
 * @property clientId the banner key.
 * @property fulfillmentType e.g. "CURBSIDE".
 * @property pickupDate "yyyy-MM-dd"; the times are "HH:mm".
 */
data class TimeSlotReservationRequest(
    @Expose @SerializedName("clientId") val clientId: String,
    @Expose @SerializedName("division") val division: String,
    @Expose @SerializedName("store") val store: String,
    @Expose @SerializedName("slotType") val slotType: String,
    @Expose @SerializedName("fulfillmentType") val fulfillmentType: String,
    @Expose @SerializedName("pickupDate") val pickupDate: String,
    @Expose @SerializedName("pickupBeginTime") val pickupBeginTime: String,
    @Expose @SerializedName("pickupEndTime") val pickupEndTime: String
)
