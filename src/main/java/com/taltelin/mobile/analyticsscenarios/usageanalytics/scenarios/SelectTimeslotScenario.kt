/*
 * Records the choice of a fulfillment time slot. It turns a nested description of how the order is
 * fulfilled into flat analytics items, some of them optional. The caller picks a
 * FulfillmentMethod: delivery carries a DeliveryService, and pickup carries a loyal-date flag.
 * Each optional field is derived at construction by safe casts. As a result, exactly one of
 * deliveryService and loyalDate is non-null for any instance.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer selected a fulfillment time slot.
 *
 * @param analyticsText The time slot, as reported.
 */
data class SelectTimeslotScenario(
    @JvmField val component: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    val fulfillmentMethod: FulfillmentMethod,
    val analyticsText: String,
    val isSameDay: Boolean
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.SelectTimeslot
    @JvmField val usage = UsageContext.SelectTimeslot
    @JvmField val fulfillment: AnalyticsObject.FulfillmentMethod = fulfillmentMethod.value
    @JvmField val timeSlot = AnalyticsKey.FulfillmentTimeSlot(analyticsText)
    @JvmField val sameDay = AnalyticsKey.SameDayFlag(isSameDay)
    /**
     * Null for pickup. For delivery, it is the service's analytics value, for home delivery and
     * Instacart alike.
     */
    @JvmField val deliveryService: AnalyticsObject.DeliveryService? =
        (fulfillmentMethod as? FulfillmentMethod.IsDelivery)?.deliveryService?.value
    /**
     * Non-null only for home delivery, because Instacart and pickup both fall through the casts to
     * null. For example, IsDelivery(HomeDelivery(true)) gives FallbackDelivery(true).
     */
    @JvmField val fallbackDelivery: AnalyticsKey.FallbackDelivery? =
        ((fulfillmentMethod as? FulfillmentMethod.IsDelivery)?.deliveryService as? DeliveryService.HomeDelivery)
            ?.let { AnalyticsKey.FallbackDelivery(it.fallbackDelivery) }
    /**
     * Non-null only for pickup, and it carries the loyal-date flag. IsPickup(false) still gives a
     * LoyalDate(false) item rather than null.
     */
    @JvmField val loyalDate: AnalyticsKey.LoyalDate? =
        (fulfillmentMethod as? FulfillmentMethod.IsPickup)?.let { AnalyticsKey.LoyalDate(it.isLoyalDate) }

    /**
     * How the order the slot is for is fulfilled; a pickup slot reports whether it is reserved
     * for loyal customers.
     */
    sealed class FulfillmentMethod(val value: AnalyticsObject.FulfillmentMethod) {
        data class IsDelivery(val deliveryService: DeliveryService) :
            FulfillmentMethod(AnalyticsObject.FulfillmentMethod.Delivery)

        data class IsPickup(val isLoyalDate: Boolean) :
            FulfillmentMethod(AnalyticsObject.FulfillmentMethod.Pickup)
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
