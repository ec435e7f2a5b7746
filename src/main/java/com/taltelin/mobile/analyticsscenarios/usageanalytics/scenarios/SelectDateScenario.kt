package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer selected a fulfillment date.
 *
 * @param dateNumber The position of the date among those offered.
 * @param dateRemainingCapacity How many slots the date has left.
 * @param dateTimesAvailable How many time slots the date shows.
 * @param analyticsFormattedDate The date, as reported.
 */
data class SelectDateScenario(
    val component: SelectDateComponent,
    @JvmField val pageName: AnalyticsPageName,
    val dateNumber: Int,
    val fulfillmentMethod: FulfillmentMethod,
    val dateRemainingCapacity: Int,
    val isSameDay: Boolean,
    val dateTimesAvailable: Int,
    val analyticsFormattedDate: String
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.SelectDate
    @JvmField val usage = UsageContext.SelectDate
    @JvmField val componentName: ComponentName = component.value
    @JvmField val fulfillment: AnalyticsObject.FulfillmentMethod = fulfillmentMethod.value
    @JvmField val index = AnalyticsKey.Index(dateNumber.toString())
    @JvmField val remainingSpots = AnalyticsKey.RemainingSpots(dateRemainingCapacity)
    @JvmField val sameDay = AnalyticsKey.SameDayFlag(isSameDay)
    @JvmField val availableTimeslots = AnalyticsKey.NumberOfAvailableTimeslots(dateTimesAvailable)
    @JvmField val timeSlot = AnalyticsKey.FulfillmentTimeSlot(analyticsFormattedDate)
    @JvmField val deliveryService: AnalyticsObject.DeliveryService? =
        (fulfillmentMethod as? FulfillmentMethod.Delivery)?.deliveryService?.value
    @JvmField val fallbackDelivery: AnalyticsKey.FallbackDelivery? =
        ((fulfillmentMethod as? FulfillmentMethod.Delivery)?.deliveryService as? DeliveryService.HomeDelivery)
            ?.let { AnalyticsKey.FallbackDelivery(it.fallbackDelivery) }

    /**
     * How the order the date is for is fulfilled.
     */
    sealed class FulfillmentMethod(val value: AnalyticsObject.FulfillmentMethod) {
        data class Delivery(val deliveryService: DeliveryService) :
            FulfillmentMethod(AnalyticsObject.FulfillmentMethod.Delivery)

        object Pickup : FulfillmentMethod(AnalyticsObject.FulfillmentMethod.Pickup)
    }

    /**
     * Who delivers a delivery order; home delivery reports whether it is a fallback.
     */
    sealed class DeliveryService(val value: AnalyticsObject.DeliveryService) {
        data class HomeDelivery(val fallbackDelivery: Boolean) :
            DeliveryService(AnalyticsObject.DeliveryService.HomeDelivery)

        object Instacart : DeliveryService(AnalyticsObject.DeliveryService.Instacart)
    }
}
