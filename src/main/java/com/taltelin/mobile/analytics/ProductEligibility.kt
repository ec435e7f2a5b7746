package com.taltelin.mobile.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.DeliveryEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PickupEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ShipEligibility
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/**
 * Whether [product] can be delivered.
 */
fun isDeliveryAvailable(product: EnrichedProduct): Boolean =
    product.isProductAvailableForFulfillment(ModalityType.DELIVERY)

/**
 * Whether [product] can be picked up.
 */
fun isPickupAvailable(product: EnrichedProduct): Boolean =
    product.isProductAvailableForFulfillment(ModalityType.PICKUP)

/**
 * Whether [product] can be shipped.
 */
fun isShipAvailable(product: EnrichedProduct): Boolean =
    product.isProductAvailableForFulfillment(ModalityType.SHIP)

/**
 * Whether [product] can be delivered, with its delivery unit price (the promotional one when it
 * has one; 0.0 when it has no price).
 */
fun deliveryEligibility(product: EnrichedProduct): DeliveryEligibility =
    if (isDeliveryAvailable(product)) {
        DeliveryEligibility.IsEligible(product.analyticsUnitPrice(ModalityType.DELIVERY))
    } else {
        DeliveryEligibility.IsNotEligible
    }

/**
 * Whether [product] can be picked up, with its pickup unit price.
 */
fun pickupEligibility(product: EnrichedProduct): PickupEligibility =
    if (isPickupAvailable(product)) {
        PickupEligibility.IsEligible(product.analyticsUnitPrice(ModalityType.PICKUP))
    } else {
        PickupEligibility.IsNotEligible
    }

/**
 * Whether [product] can be shipped, with its ship unit price.
 */
fun shipEligibility(product: EnrichedProduct): ShipEligibility =
    if (isShipAvailable(product)) {
        ShipEligibility.IsEligible(product.analyticsUnitPrice(ModalityType.SHIP))
    } else {
        ShipEligibility.IsNotEligible
    }

/**
 * The ids of the product's categories, as text; empty when it has none.
 */
fun EnrichedProduct.toAnalyticsCategoryIds(): List<String> =
    categoryList?.map { it.categoryId.toString() }.orEmpty()

/**
 * The product modality reported for this modality; no modality reports unavailable.
 */
fun ModalityType?.toAnalyticsModality(): AnalyticsObject.ProductModality = when (this) {
    ModalityType.PICKUP -> AnalyticsObject.ProductModality.Pickup
    ModalityType.DELIVERY -> AnalyticsObject.ProductModality.Delivery
    ModalityType.SHIP -> AnalyticsObject.ProductModality.Ship
    ModalityType.IN_STORE -> AnalyticsObject.ProductModality.InStore
    null -> AnalyticsObject.ProductModality.Unavailable
}

/**
 * The shopping modality reported for this modality; no modality reports not set.
 */
fun ModalityType?.toAnalyticsShoppingModality(): AnalyticsObject.ShoppingModality = when (this) {
    ModalityType.PICKUP -> AnalyticsObject.ShoppingModality.Pickup
    ModalityType.DELIVERY -> AnalyticsObject.ShoppingModality.Delivery
    ModalityType.SHIP -> AnalyticsObject.ShoppingModality.Ship
    ModalityType.IN_STORE -> AnalyticsObject.ShoppingModality.InStore
    null -> AnalyticsObject.ShoppingModality.NotSet
}

/**
 * The product's unit price for [modality], promotional when it has one; 0.0 without a price.
 */
internal fun EnrichedProduct.analyticsUnitPrice(modality: ModalityType): Double =
    getPromoUnitPriceOrRegularUnitPrice(modality)?.toDouble() ?: 0.0
