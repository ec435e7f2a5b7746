/*
 * Models how a submitted order is fulfilled as a closed set of cases, each passing its
 * FulfillmentMethod to the base constructor so value is fixed per case; the data classes carry
 * per-order figures, while the objects are single shared instances with no extra data.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.FulfillmentMethod

/**
 * Submit Order FulfillmentMethod sealed class for scenario data.
 */
sealed class SubmitOrderFulfillmentMethod(val value: FulfillmentMethod) {
    data class IsPickup(
        val orderLeadTime: Int,
        val totalCouponSavings: Double
    ) : SubmitOrderFulfillmentMethod(FulfillmentMethod.Pickup)

    /**
     * Only delivery records the tip, the delivery service and the savings-pass flag.
     */
    data class IsDelivery(
        val orderLeadTime: Int,
        val tipAmount: Double,
        val totalCouponSavings: Double,
        val deliveryService: SubmitOrderScenario.DeliveryService,
        val deliverySavingsPass: Boolean
    ) : SubmitOrderFulfillmentMethod(FulfillmentMethod.Delivery)

    object IsShip : SubmitOrderFulfillmentMethod(FulfillmentMethod.Shipping)

    object IsInStore : SubmitOrderFulfillmentMethod(FulfillmentMethod.InStore)

    object Fresh : SubmitOrderFulfillmentMethod(FulfillmentMethod.Fresh)
}
