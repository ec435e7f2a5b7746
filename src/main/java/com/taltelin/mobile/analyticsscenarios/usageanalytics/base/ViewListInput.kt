package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Where a viewed shopping list entry came from: a product, a weekly ad item by its category, or
 * free text.
 */
sealed class ViewListInput {

    class Product(
        departmentIds: List<Int>,
        departmentNames: List<String>,
        isDelivery: Boolean,
        isPickup: Boolean,
        price: Double,
        isShip: Boolean,
        val upc: String
    ) : ViewListInput() {
        val categoryCode: List<Int> = departmentIds
        val categoryDescription: List<String> = departmentNames
        val deliveryEligible: Boolean = isDelivery
        val pickupEligible: Boolean = isPickup
        val salePrice: Double = price
        val shipEligible: Boolean = isShip
    }

    data class WeeklyAd(
        val categoryCode: List<Int>,
        val categoryDescription: List<String>
    ) : ViewListInput()

    object Freeform : ViewListInput()
}
