package com.taltelin.mobile.shoppinglist.analytics

import com.taltelin.mobile.analytics.isDeliveryAvailable
import com.taltelin.mobile.analytics.isPickupAvailable
import com.taltelin.mobile.analytics.isShipAvailable
import com.taltelin.mobile.analytics.toAnalyticsModality
import com.taltelin.mobile.analytics.transform.analyticsSalePrice
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem

/**
 * A list item as reported when it is checked off: its category, name, quantity and UPC, and for
 * an item holding a product, where the product can be had and its price in [modalityType].
 */
fun checkItemAnalytics(
    shoppingListItem: ShoppingListItem,
    modalityType: ModalityType
): ProductValueBuilder.CheckItemsProduct {
    val product = shoppingListItem.containedProduct
    return ProductValueBuilder.CheckItemsProduct(
        categoryCode = listOf(shoppingListItem.categoryId.toInt()),
        categoryDescription = listOf(shoppingListItem.categoryName),
        deliveryEligible = product?.let { isDeliveryAvailable(it) } ?: false,
        name = shoppingListItem.name,
        numberOfUnits = shoppingListItem.quantity,
        pickupEligible = product?.let { isPickupAvailable(it) } ?: false,
        productModalitySelected = modalityType.toAnalyticsModality(),
        salePrice = product?.analyticsSalePrice(modalityType) ?: 0.0,
        shipEligible = product?.let { isShipAvailable(it) } ?: false,
        upc = shoppingListItem.upc.orEmpty()
    )
}
