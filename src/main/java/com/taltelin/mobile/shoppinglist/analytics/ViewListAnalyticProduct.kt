package com.taltelin.mobile.shoppinglist.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ViewListInput
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemType

/**
 * This list item as reported when the list is viewed: its name, quantity and what it is — a
 * product (with its category, fulfillment options, price and UPC), a weekly ad item (with its
 * category) or free text.
 */
fun ShoppingListItem.viewListAnalyticProduct(): ProductValueBuilder.ViewListProduct =
    ProductValueBuilder.ViewListProduct(name, quantity, viewListInput(this))

/**
 * [item] as reported when the list is viewed; see [ShoppingListItem.viewListAnalyticProduct].
 */
@JvmName("viewListAnalyticProductOf")
fun viewListAnalyticProduct(item: ShoppingListItem): ProductValueBuilder.ViewListProduct =
    item.viewListAnalyticProduct()

private fun viewListInput(item: ShoppingListItem): ViewListInput = when (item.itemType) {
    ShoppingListItemType.PRODUCT -> {
        val fulfillmentDetails = item.containedProduct?.fulfillmentDetails.orEmpty()
        ViewListInput.Product(
            departmentIds = listOf(item.categoryId.toInt()),
            departmentNames = listOf(item.categoryName),
            isDelivery = fulfillmentDetails.any { it.isOfModality(ModalityType.DELIVERY) },
            isPickup = fulfillmentDetails.any { it.isOfModality(ModalityType.PICKUP) },
            price = item.containedProduct?.getRegularPriceValue(ModalityType.DELIVERY)?.toDouble() ?: 0.0,
            isShip = fulfillmentDetails.any { it.isOfModality(ModalityType.SHIP) },
            upc = item.upc.orEmpty()
        )
    }
    ShoppingListItemType.WEEKLY_AD -> ViewListInput.WeeklyAd(
        categoryCode = listOf(item.categoryId.toInt()),
        categoryDescription = listOf(item.categoryName)
    )
    ShoppingListItemType.FREEFORM -> ViewListInput.Freeform
}
