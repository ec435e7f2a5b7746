package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.analytics.deliveryEligibility
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.analytics.pickupEligibility
import com.taltelin.mobile.analytics.shipEligibility
import com.taltelin.mobile.analytics.toAnalyticsModality
import com.taltelin.mobile.analytics.toAnalyticsShoppingModality
import com.taltelin.mobile.analytics.transform.analyticsCategoryCode
import com.taltelin.mobile.analytics.transform.analyticsCategoryDescription
import com.taltelin.mobile.analytics.transform.analyticsName
import com.taltelin.mobile.analytics.transform.analyticsSellerName
import com.taltelin.mobile.analytics.transform.analyticsUpc
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ModalitySelection
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearchType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.home.search.FilterDataResult
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.home.search.util.AnalyticsUtil
import com.taltelin.mobile.modality.ModalityType

/**
 * This product as added to the cart.
 *
 * @param initialAdd Whether the product was not in the cart before.
 * @param eventName The mega event the product was added from, if any.
 * @param currentModality The modality the product is added through.
 * @param selectedModality The modality the customer shops in.
 * @param quantity How many units were added.
 * @param recipe The recipe the product was added from, if any.
 * @param itemReference The product's item reference, when it has one.
 * @param selectedCategory The category the product was found in, when known.
 * @param pznTag The personalization tag the product was shown with, if any.
 * @param favoriteProduct Whether the product was added from the customer's favorites.
 */
fun EnrichedProduct.addToCartAnalyticProduct(
    initialAdd: Boolean,
    eventName: ProductMegaEvent,
    currentModality: ModalityType,
    selectedModality: ModalityType,
    quantity: Int,
    recipe: ProductRecipe,
    itemReference: String? = null,
    selectedCategory: String? = null,
    pznTag: String? = null,
    favoriteProduct: Boolean = false
): ProductValueBuilder.AddToCartProduct = ProductValueBuilder.AddToCartProduct(
    categoryCode = analyticsCategoryCode,
    categoryDescription = analyticsCategoryDescription,
    deliveryEligible = deliveryEligibility(this),
    favoriteProduct = favoriteProduct,
    initialAdd = initialAdd,
    isMegaEvent = eventName,
    isMonetized = analyticsKpm(),
    isRecipe = recipe,
    minimumQuantity = getMinimumOrderQuantity(currentModality),
    modalityPriceDifference = ModalitySelection(
        currentModality.toAnalyticsModality(),
        selectedModality.toAnalyticsShoppingModality()
    ),
    name = analyticsName,
    numberOfUnits = quantity,
    pickupEligible = pickupEligibility(this),
    shipEligible = shipEligibility(this),
    upc = analyticsUpc,
    yellowTag = isPromoPriceAvailable(currentModality),
    itemReference = itemReference,
    selectedCategory = selectedCategory,
    pznTag = pznTag,
    marketplaceItem = analyticsMarketplaceItem()
)

/**
 * This product as added to the cart again from a past order, in the modality it was bought
 * through.
 */
fun EnrichedProduct.addToCartAnalyticPostOrder(
    initialAdd: Boolean,
    modality: ModalityType,
    quantity: Int
): ProductValueBuilder.AddToCartProduct = addToCartAnalyticProduct(
    initialAdd = initialAdd,
    eventName = ProductMegaEvent.IsNotFromMegaEvent,
    currentModality = modality,
    selectedModality = modality,
    quantity = quantity,
    recipe = ProductRecipe.IsNotRecipe
)

/**
 * The product's coupons as reported when it is added to the cart; null when it has none.
 */
fun EnrichedProduct.addToCartCouponsFromProduct(): List<CouponValueBuilder.AddToCartCoupon>? =
    couponDetails?.mostRelevantCoupon?.let { coupon ->
        listOf(CouponValueBuilder.AddToCartCoupon(coupon.toBaseCoupon(), coupon.isAddedToCard))
    }

/**
 * The search a product was added to the cart from, as reported.
 */
fun addToCartAnalyticsSearchInfo(searchInfo: SearchInfo): AddToCartSearch =
    AddToCartSearch.IsFromSearch(
        productSearchId = searchInfo.productSearchId,
        addToCartSearchType = when (searchInfo.searchType) {
            AnalyticsObject.SearchType.Historical -> AddToCartSearchType.Historical(searchInfo.searchTerm)
            AnalyticsObject.SearchType.Predictive,
            AnalyticsObject.SearchType.CouponSearch -> AddToCartSearchType.Predictive(searchInfo.searchTerm)
            AnalyticsObject.SearchType.MktgAttribute -> AddToCartSearchType.MktgAttribute(searchInfo.searchTerm)
            AnalyticsObject.SearchType.Scan -> AddToCartSearchType.Scan
            else -> AddToCartSearchType.Natural(searchInfo.searchTerm)
        }
    )

/**
 * How a search a product was added to the cart from was made.
 */
fun addToCartAnalyticSearchType(searchType: SearchType, searchTerm: String): AddToCartSearchType =
    when (searchType) {
        SearchType.PREDICTIVE_SEARCH -> AddToCartSearchType.Predictive(searchTerm)
        else -> AddToCartSearchType.Natural(searchTerm)
    }

/**
 * The search results component a product was added to the cart from.
 */
fun addToCartSearchComponent(searchType: SearchType): AddToCartComponentName = when (searchType) {
    SearchType.PREDICTIVE_SEARCH -> AddToCartComponentName.PredictiveSearch
    SearchType.CATEGORY_SEARCH -> AddToCartComponentName.BrowseProducts
    else -> AddToCartComponentName.InternalSearch
}

/**
 * The filters of the search results a product was added to the cart from.
 */
fun addToCartFilter(filterData: FilterDataResult): AddToCartFilter = AddToCartFilter.IsFromFilter(
    AnalyticsUtil.getFilterChoicesList(filterData.departments, filterData.toSearchFilter()),
    AnalyticsUtil.getFilterOptionsList(filterData.departments, filterData.toSearchFilter())
)

/**
 * Whether the product was shown as a paid placement, with the placement's details.
 */
internal fun EnrichedProduct.analyticsKpm(): ProductKPM =
    monetizationDetails?.let { ProductKPM.IsMonetized(it.impressionId, it.monetizationPayload) }
        ?: ProductKPM.IsNotMonetized

/**
 * Whether the product is sold by a marketplace seller, naming the seller.
 */
internal fun EnrichedProduct.analyticsMarketplaceItem(): AnalyticsObject.MarketplaceItem =
    if (sellerInfo != null) {
        AnalyticsObject.MarketplaceItem.IsMarketplaceItem(analyticsSellerName.orEmpty())
    } else {
        AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
    }
