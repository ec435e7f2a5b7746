package com.taltelin.mobile.analyticsmanager.shoppingList

import com.taltelin.mobile.analytics.events.transforms.getAnalyticsAddToListCoupons
import com.taltelin.mobile.analytics.events.transforms.toAnalyticsAddToListProduct
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

import javax.inject.Inject

/**
 * Reports that a whole set of products (the cart's, or a placed order's) was added to the shopping
 * list at once.
 */
class AddAllItemsToListAnalytics @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * Sends the add-all-to-list event for the products and the quantity of each.
     *
     * @param orderId The placed order the products were added from, or null when they did not come
     * from an order.
     * @param productQuantityMap Each product added, with the number of units added.
     * @param modality The modality the customer shops in, which prices the products.
     * @param component Where the products were added from.
     * @param page The page they were added on.
     */
    fun sendAddAllItemsToListAnalytics(
        orderId: String?,
        productQuantityMap: Map<out EnrichedProduct, Int>,
        modality: ModalityType,
        component: AddToListComponentName,
        page: AnalyticsPageName
    ) {
        if (productQuantityMap.isEmpty()) {
            return
        }
        val coupons = productQuantityMap.keys.flatMap { getAnalyticsAddToListCoupons(it).orEmpty() }
        analyticsManager.sendScenarioAnalytics(
            AddToListScenario(
                addToListEvent = AddToListEvent.AddAllToList1,
                addToListComponentName = component,
                addToListPageName = page,
                addToListProduct = productQuantityMap.map { (product, quantity) ->
                    product.toAnalyticsAddToListProduct(
                        initialAdd = true,
                        modalityType = modality,
                        numberOfUnits = quantity
                    )
                },
                addToListSearch = AddToListSearch.IsNotFromSearch,
                addToListFilter = AddToListFilter.IsNotFromFilter,
                addToListPostOrder = orderId?.let { AddToListPostOrder.IsFromPostOrder(it) }
                    ?: AddToListPostOrder.IsNotFromPostOrder,
                addToListWeeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
                addToListCoupon = coupons.takeIf { it.isNotEmpty() },
                index = null
            )
        )
    }
}
