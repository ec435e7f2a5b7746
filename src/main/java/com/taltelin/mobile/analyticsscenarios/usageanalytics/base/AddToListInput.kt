package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Where a new shopping list entry came from: a product with all its details, a weekly ad item by
 * its category, or free text.
 */
sealed class AddToListInput {

    data class Product(
        val categoryCode: List<Int>,
        val categoryDescription: List<String>,
        val deliveryEligible: DeliveryEligibility,
        val favoriteProduct: Boolean,
        val initialAdd: Boolean,
        val isMegaEvent: ProductMegaEvent,
        val isMonetized: ProductKPM,
        val minimumQuantity: Int,
        val numberOfUnits: Int,
        val pickupEligible: PickupEligibility,
        val salePrice: Double,
        val shipEligible: ShipEligibility,
        val upc: String,
        val yellowTag: Boolean
    ) : AddToListInput()

    class WeeklyAd(
        categoryIds: List<Int>,
        categoryNames: List<String>
    ) : AddToListInput() {
        val categoryCode: List<Int> = categoryIds
        val categoryDescription: List<String> = categoryNames
    }

    object Freeform : AddToListInput()
}
