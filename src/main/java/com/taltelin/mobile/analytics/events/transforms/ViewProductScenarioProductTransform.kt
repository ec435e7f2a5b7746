package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.analytics.deliveryEligibility
import com.taltelin.mobile.analytics.pickupEligibility
import com.taltelin.mobile.analytics.shipEligibility
import com.taltelin.mobile.analytics.transform.analyticsCategoryCode
import com.taltelin.mobile.analytics.transform.analyticsCategoryDescription
import com.taltelin.mobile.analytics.transform.analyticsName
import com.taltelin.mobile.analytics.transform.analyticsUpc
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ViewProductProductWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearchType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.home.search.SearchType

/**
 * This product as viewed.
 *
 * @param isPromoPriced Whether the product shows a promotional price (a yellow tag).
 * @param eventName The mega event the product was viewed from, if any.
 * @param productRecipe The recipe the product was viewed from, if any.
 * @param itemReference The product's item reference, when it has one.
 * @param selectedCategory The category the product was found in, when known.
 * @param productPZN The personalization tag the product was shown with, if any.
 */
fun EnrichedProduct.viewProductAnalyticProduct(
    isPromoPriced: Boolean,
    eventName: ProductMegaEvent,
    productRecipe: ProductRecipe,
    itemReference: String? = null,
    selectedCategory: String? = null,
    productPZN: String? = null
): ProductValueBuilder.ViewProductProduct = ProductValueBuilder.ViewProductProduct(
    productId = analyticsCategoryCode,
    productName = analyticsCategoryDescription,
    category = analyticsName,
    isFromWeeklyAd = ViewProductProductWeeklyAd.IsNotFromWeeklyAd(
        availableCoupons = if (couponDetails?.mostRelevantCoupon != null) 1 else 0,
        deliveryEligible = deliveryEligibility(this),
        favoriteProduct = false,
        isMegaEvent = eventName,
        isMonetized = analyticsKpm(),
        pickupEligible = pickupEligibility(this),
        shipEligible = shipEligibility(this),
        upc = analyticsUpc,
        yellowTag = isPromoPriced
    ),
    isRecipe = productRecipe,
    itemReference = itemReference,
    selectedCategory = selectedCategory,
    pznTag = productPZN,
    marketplaceItem = analyticsMarketplaceItem()
)

/**
 * The search results component a product was viewed from, with the search and the product's
 * 1-based position.
 */
fun viewProductComponent(
    searchType: SearchType,
    itemPosition: Int,
    productSearchId: String?,
    searchTerm: String
): ViewProductComponent {
    val search = ViewProductSearch(productSearchId, viewProductSearchType(searchType, searchTerm))
    return when (searchType) {
        SearchType.PREDICTIVE_SEARCH -> ViewProductComponent.PredictiveSearch(search, itemPosition)
        SearchType.CATEGORY_SEARCH -> ViewProductComponent.BrowseProducts(itemPosition)
        else -> ViewProductComponent.InternalSearch(search, itemPosition)
    }
}

/**
 * How a search a product was viewed from was made.
 */
fun viewProductSearchType(searchType: SearchType, searchTerm: String): ViewProductSearchType =
    when (searchType) {
        SearchType.PREDICTIVE_SEARCH -> ViewProductSearchType.Predictive(searchTerm)
        else -> ViewProductSearchType.Natural(searchTerm)
    }
