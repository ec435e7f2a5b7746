package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.util.log.Log
import java.util.Date

/**
 * The fulfillment options the fulfillment service answers a [FulfillmentOptionsRequest] with: per
 * modality, whether it is available for the user's stores and address, and its next time slot.
 * The modality manager keeps the last answer in the preferences, stamped with the time it was
 * saved.
 */
class FulfillmentOptionsResponse(
    @Expose @SerializedName("fulfillmentOptions") val fulfillmentOptions: List<FulfillmentOption>? = null
) {

    /**
     * One modality's availability.
     *
     * @property modality the modality as the location services name it, e.g. "PICKUP" (see
     * ModalityType.getALayerSerializedName()).
     * @property nextAvailableTimeSlot the next time slot as shown to the user, e.g. "Today
     * 2pm-3pm"; null when none is open.
     */
    data class FulfillmentOption(
        @Expose @SerializedName("modality") val modality: String?,
        @Expose @SerializedName("available") val available: Boolean?,
        @Expose @SerializedName("nextAvailableTimeSlot") val nextAvailableTimeSlot: String?
    )

    /**
     * When the response was cached, in epoch milliseconds as a string; null until it is cached.
     */
    var timestamp: String? = null

    /**
     * [timestamp] as a date; null when it is missing or not a number.
     */
    val timeStamp: Date?
        get() = try {
            timestamp?.let { Date(it.toLong()) }
        } catch (e: NumberFormatException) {
            // A corrupt cache entry reads as having no time, so it counts as expired.
            Log.e(LOG_TAG, e.message, e)
            null
        }

    companion object {
        private const val LOG_TAG = "FulfillmentOptionsResponse"
    }
}
