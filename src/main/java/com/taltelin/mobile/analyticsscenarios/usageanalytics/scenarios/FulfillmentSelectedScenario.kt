/*
 * Builds the analytics payload for a fulfillment choice from four constructor values: component,
 * page, basket id and the chosen fulfillment method. Every other field is computed once at
 * construction. Each method-specific field is picked by a type check on fulfillmentMethod. Pickup,
 * delivery and in-store share time slot, slot count, remaining spots and same-day flag, while only
 * delivery supplies a service and fallback flag, only ship a ship method, and only pickup a loyal
 * level. As a data class, equals and copy cover only the four constructor values, and the derived
 * fields are rebuilt from them on each copy.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.StringUtil

/**
 * Parameters that must be sent for the Fulfillment Selected scenario.
 */
public data class FulfillmentSelectedScenario(
    val componentName: FulfillmentSelectedComponent,
    @JvmField val pageName: AnalyticsPageName,
    val basketId: String,
    val fulfillmentMethod: FulfillmentMethodSelected
) : Scenario {
    /**
     * The schema version is fixed for this scenario and is not taken from the caller.
     */
    @JvmField
    val version: AnalyticsKey.SchemaVersion = AnalyticsKey.SchemaVersion(
        "0.1.0"
    )
    @JvmField
    val event: EventName.FulfillmentSelected = EventName.FulfillmentSelected
    @JvmField
    val component: ComponentName = componentName.value
    @JvmField
    val usage: UsageContext.FulfillmentSelected = UsageContext.FulfillmentSelected

    /**
     * The action key reuses the fixed usage context's value, so it changes only if that context
     * does.
     */
    @JvmField
    val myAction: AnalyticsKey.MyAction = AnalyticsKey.MyAction(usage.value)
    /**
     * The raw basketId goes through StringUtil.encodeIdString before wrapping, so the field holds
     * the encoded form rather than the constructor argument.
     */
    @JvmField
    val basket: AnalyticsKey.BasketId = AnalyticsKey.BasketId(StringUtil.encodeIdString(basketId))
    /**
     * Pickup, delivery and in-store each supply their own time slot; any other method, such as
     * ship, still yields a key, but one wrapping null.
     */
    @JvmField
    val timeslot: AnalyticsKey.FulfillmentTimeSlot = AnalyticsKey.FulfillmentTimeSlot(
        when (fulfillmentMethod) {
            is FulfillmentMethodSelected.IsPickup -> fulfillmentMethod.fulfillmentTimeSlot
            is FulfillmentMethodSelected.IsDelivery -> fulfillmentMethod.fulfillmentTimeSlot
            is FulfillmentMethodSelected.IsInStore -> fulfillmentMethod.fulfillmentTimeSlot
            else -> null
        }
    )
    @JvmField
    val availableTimeslots: AnalyticsKey.NumberOfAvailableTimeslots =
        AnalyticsKey.NumberOfAvailableTimeslots(
            when (fulfillmentMethod) {
                is FulfillmentMethodSelected.IsPickup -> fulfillmentMethod.numberOfAvailableTimeslots
                is FulfillmentMethodSelected.IsDelivery -> fulfillmentMethod.numberOfAvailableTimeslots
                is FulfillmentMethodSelected.IsInStore -> fulfillmentMethod.numberOfAvailableTimeslots
                else -> null
            }
        )
    @JvmField
    val spotsLeft: AnalyticsKey.RemainingSpots = AnalyticsKey.RemainingSpots(
        when (fulfillmentMethod) {
            is FulfillmentMethodSelected.IsPickup -> fulfillmentMethod.remainingSpots
            is FulfillmentMethodSelected.IsDelivery -> fulfillmentMethod.remainingSpots
            is FulfillmentMethodSelected.IsInStore -> fulfillmentMethod.remainingSpots
            else -> null
        }
    )
    /**
     * Unlike the other shared keys, ship gives an explicit false here instead of null; only types
     * outside the four listed wrap null.
     */
    @JvmField
    val sameday: AnalyticsKey.SameDayFlag = AnalyticsKey.SameDayFlag(
        when (fulfillmentMethod) {
            is FulfillmentMethodSelected.IsPickup -> fulfillmentMethod.sameDayFlag
            is FulfillmentMethodSelected.IsDelivery -> fulfillmentMethod.sameDayFlag
            is FulfillmentMethodSelected.IsInStore -> fulfillmentMethod.sameDayFlag
            is FulfillmentMethodSelected.IsShip -> false
            else -> null
        }
    )
    /**
     * This field is nullable and is set only for a delivery method, taken from the value of that
     * method's nested DeliveryService.
     */
    @JvmField
    val deliveryService: AnalyticsObject.DeliveryService? = when(fulfillmentMethod) {
        is FulfillmentMethodSelected.IsDelivery -> {
            fulfillmentMethod.deliveryService.value
        }
        else -> null
    }
    @JvmField
    val ship: AnalyticsKey.ShipMethod = AnalyticsKey.ShipMethod(
        when (fulfillmentMethod) {
            is FulfillmentMethodSelected.IsShip -> fulfillmentMethod.shipMethod
            else -> null
        }
    )

    @JvmField
    val fulfillmentMethodValue: AnalyticsObject.FulfillmentMethod = fulfillmentMethod.keyValue

    /**
     * This is set only for a delivery whose service is HomeDelivery; Instacart delivery and every
     * other method leave the field null rather than wrapping false.
     */
    @JvmField
    val fallbackDelivery: AnalyticsKey.FallbackDelivery? = when (fulfillmentMethod) {
        is FulfillmentMethodSelected.IsDelivery -> {
            when (fulfillmentMethod.deliveryService) {
                is DeliveryService.HomeDelivery -> {
                    AnalyticsKey.FallbackDelivery(fulfillmentMethod.deliveryService.fallbackDelivery)
                }
                else -> null
            }
        }
        else -> null
    }

    /**
     * The loyal level is kept only for pickup; every other method leaves this field null.
     */
    @JvmField
    val loyalLevel: AnalyticsKey.LoyalLevel? = when (fulfillmentMethod) {
        is FulfillmentMethodSelected.IsPickup -> {
            AnalyticsKey.LoyalLevel(fulfillmentMethod.loyalLevel)
        }
        else -> null
    }

    /**
     * Used for fulfillment object
     */
    sealed class DeliveryService(val value: AnalyticsObject.DeliveryService) {
        /**
         * Instacart carries no flag, so it never yields a fallbackDelivery key.
         */
        object Instacart: DeliveryService(
            AnalyticsObject.DeliveryService.Instacart
        )
        /**
         * The fallbackDelivery field above reads its flag only from this case.
         */
        data class HomeDelivery(
            val fallbackDelivery: Boolean,
        ) : DeliveryService(
            AnalyticsObject.DeliveryService.HomeDelivery
        )
    }
}
