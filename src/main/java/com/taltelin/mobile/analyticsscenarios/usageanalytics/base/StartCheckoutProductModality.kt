package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * The modality a product goes to checkout through. Pickup and delivery products carry their
 * eligibility for every modality and whether they can be paid with EBT; ship and in-store products
 * carry nothing.
 */
sealed class StartCheckoutProductModality(val selectedModality: AnalyticsObject.ProductModality) {

    class Delivery(
        isDeliveryAvailable: DeliveryEligibility,
        isPickupAvailable: PickupEligibility,
        isShipAvailable: ShipEligibility,
        isEBTProduct: Boolean
    ) : StartCheckoutProductModality(AnalyticsObject.ProductModality.Delivery) {
        val deliveryEligible: DeliveryEligibility = isDeliveryAvailable
        val pickupEligible: PickupEligibility = isPickupAvailable
        val shipEligible: ShipEligibility = isShipAvailable
        val ebtEligible: Boolean = isEBTProduct
    }

    object InStore : StartCheckoutProductModality(AnalyticsObject.ProductModality.InStore)

    class Pickup(
        isDeliveryAvailable: DeliveryEligibility,
        isPickupAvailable: PickupEligibility,
        isShipAvailable: ShipEligibility,
        isEBTProduct: Boolean
    ) : StartCheckoutProductModality(AnalyticsObject.ProductModality.Pickup) {
        val deliveryEligible: DeliveryEligibility = isDeliveryAvailable
        val pickupEligible: PickupEligibility = isPickupAvailable
        val shipEligible: ShipEligibility = isShipAvailable
        val ebtEligible: Boolean = isEBTProduct
    }

    object Ship : StartCheckoutProductModality(AnalyticsObject.ProductModality.Ship)
}
