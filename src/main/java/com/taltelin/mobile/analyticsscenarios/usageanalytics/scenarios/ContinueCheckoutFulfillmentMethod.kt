package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * How the order going on through checkout is fulfilled; delivery also reports whether it is
 * touchless.
 */
sealed class ContinueCheckoutFulfillmentMethod(val value: AnalyticsObject.FulfillmentMethod) {

    data class Delivery(val touchlessDelivery: Boolean) :
        ContinueCheckoutFulfillmentMethod(AnalyticsObject.FulfillmentMethod.Delivery)

    object InStore : ContinueCheckoutFulfillmentMethod(AnalyticsObject.FulfillmentMethod.InStore)

    object Pickup : ContinueCheckoutFulfillmentMethod(AnalyticsObject.FulfillmentMethod.Pickup)

    object Ship : ContinueCheckoutFulfillmentMethod(AnalyticsObject.FulfillmentMethod.Shipping)
}
