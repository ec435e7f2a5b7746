package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * The fulfillment method chosen at checkout, with the time slot details each method reports.
 * [keyValue] is the fulfillment method reported for it.
 */
sealed class FulfillmentMethodSelected(val keyValue: AnalyticsObject.FulfillmentMethod) {

    /**
     * @param fulfillmentTimeSlotAvailable How many time slots were offered.
     * @param fulfillmentTimeSlotRemainingSpots How many spots the chosen slot has left.
     * @param loyalLevel The customer's loyalty level for pickup slots.
     */
    class IsPickup(
        fulfillmentTimeSlot: String,
        fulfillmentTimeSlotAvailable: Int,
        fulfillmentTimeSlotRemainingSpots: Int,
        isSameDay: Boolean,
        val loyalLevel: Int
    ) : FulfillmentMethodSelected(AnalyticsObject.FulfillmentMethod.Pickup) {
        val fulfillmentTimeSlot: String = fulfillmentTimeSlot
        val numberOfAvailableTimeslots: Int = fulfillmentTimeSlotAvailable
        val remainingSpots: Int = fulfillmentTimeSlotRemainingSpots
        val sameDayFlag: Boolean = isSameDay
    }

    /**
     * @param deliveryService Who delivers the order.
     */
    class IsDelivery(
        val deliveryService: FulfillmentSelectedScenario.DeliveryService,
        fulfillmentTimeSlot: String,
        fulfillmentTimeSlotAvailable: Int,
        fulfillmentTimeSlotRemainingSpots: Int,
        isSameDay: Boolean
    ) : FulfillmentMethodSelected(AnalyticsObject.FulfillmentMethod.Delivery) {
        val fulfillmentTimeSlot: String = fulfillmentTimeSlot
        val numberOfAvailableTimeslots: Int = fulfillmentTimeSlotAvailable
        val remainingSpots: Int = fulfillmentTimeSlotRemainingSpots
        val sameDayFlag: Boolean = isSameDay
    }

    class IsInStore(
        fulfillmentTimeSlot: String,
        fulfillmentTimeSlotAvailable: Int,
        fulfillmentTimeSlotRemainingSpots: Int,
        isSameDay: Boolean
    ) : FulfillmentMethodSelected(AnalyticsObject.FulfillmentMethod.InStore) {
        val fulfillmentTimeSlot: String = fulfillmentTimeSlot
        val numberOfAvailableTimeslots: Int = fulfillmentTimeSlotAvailable
        val remainingSpots: Int = fulfillmentTimeSlotRemainingSpots
        val sameDayFlag: Boolean = isSameDay
    }

    /**
     * @param shipMethod The name of the chosen shipping option.
     */
    class IsShip(val shipMethod: String) :
        FulfillmentMethodSelected(AnalyticsObject.FulfillmentMethod.Shipping)
}
