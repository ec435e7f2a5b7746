package com.taltelin.mobile.shoppinglist.analytics

import com.taltelin.mobile.analytics.events.transforms.toAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.events.util.ProductAnalyticBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem

/**
 * Builds the product parts of the shopping list's analytics.
 */
object ShoppingListAnalyticBuilder {

    /**
     * The products added to a list, as reported with the add, each priced for [activeModality].
     *
     * @param selectedCategory the category browsed when the products were added, when they were
     * added from a category; it is reported with the add's search, not with each product
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun buildProductAnalyticInfoForAddToList(
        initialAdd: Boolean,
        products: List<EnrichedProduct>,
        activeModality: ModalityType,
        selectedCategory: String?,
        isRecipe: ProductRecipe
    ): List<ProductValueBuilder.AddToListProduct> =
        products.map {
            it.toAnalyticsAddToListProduct(initialAdd, activeModality, isRecipe as? ProductRecipe.IsRecipe)
        }

    /**
     * The product of a list item an alert was shown for; null for an item that holds no product
     * (free text or a weekly ad item).
     */
    @JvmStatic
    fun buildDisplayAlertProductAnalyticForShoppingListItem(
        shoppingListItem: ShoppingListItem,
        modalityType: ModalityType
    ): ProductValueBuilder.DisplayAlertProduct? =
        shoppingListItem.containedProduct?.let {
            ProductAnalyticBuilder.buildDisplayAlertProductAnalytic(it, modalityType)
        }
}
