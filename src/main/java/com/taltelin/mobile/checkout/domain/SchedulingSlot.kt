package com.taltelin.mobile.checkout.domain

/**
 * A pickup or delivery time slot the customer chose, as it is reserved and put on the order.
 *
 * @param isDeliverySlot whether the slot has to be reserved before checkout; false for slots the
 * delivery partner reserves itself.
 * @param beginShopTime the date of the slot, "yyyy-MM-dd".
 * @param deliveryWindow for an immediate delivery, the hours it takes; null for a fixed window.
 * @param windowBeginTime the start of the window, "HH:mm".
 * @param windowEndTime the end of the window, "HH:mm".
 * @param availabilityMarker the slot type the reservation service knows the slot by, e.g. "PS".
 */
data class SchedulingSlot(
    private val isDeliverySlot: Boolean,
    val reservationId: String?,
    private val beginShopTime: String,
    private val deliveryWindow: Long?,
    private val windowBeginTime: String?,
    private val windowEndTime: String?,
    private val availabilityMarker: String?,
    val fulfillmentType: FulfillmentType,
    private val storeNumber: String?,
    private val divisionNumber: String?
) {
    /** Whether the slot has to be reserved before checkout. */
    val reservationRequired: Boolean? get() = isDeliverySlot
    val pickupDate: String get() = beginShopTime
    /** For an immediate delivery, the hours it takes (whole hours). */
    val immediateHour: Int? get() = deliveryWindow?.toInt()
    val pickupBeginTime: String? get() = windowBeginTime
    val pickupEndTime: String? get() = windowEndTime
    val slotType: String? get() = availabilityMarker
    val store: String? get() = storeNumber
    val division: String? get() = divisionNumber
}
