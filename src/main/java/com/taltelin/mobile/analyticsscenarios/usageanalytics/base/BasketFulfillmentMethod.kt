package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * How the items of a basket are fulfilled, with the fulfillment method reported for it.
 */
sealed class BasketFulfillmentMethod(val value: AnalyticsObject.FulfillmentMethod) {

    object Delivery : BasketFulfillmentMethod(AnalyticsObject.FulfillmentMethod.Delivery)

    object Fresh : BasketFulfillmentMethod(AnalyticsObject.FulfillmentMethod.Fresh)

    object InStore : BasketFulfillmentMethod(AnalyticsObject.FulfillmentMethod.InStore)

    object Pickup : BasketFulfillmentMethod(AnalyticsObject.FulfillmentMethod.Pickup)

    object Ship : BasketFulfillmentMethod(AnalyticsObject.FulfillmentMethod.Shipping)
}
