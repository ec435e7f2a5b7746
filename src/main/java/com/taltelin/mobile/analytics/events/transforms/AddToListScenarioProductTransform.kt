package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.analytics.deliveryEligibility
import com.taltelin.mobile.analytics.pickupEligibility
import com.taltelin.mobile.analytics.shipEligibility
import com.taltelin.mobile.analytics.transform.analyticsName
import com.taltelin.mobile.analytics.transform.analyticsSalePrice
import com.taltelin.mobile.analytics.transform.analyticsUpc
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.AddToListInput
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.home.search.FilterDataResult
import com.taltelin.mobile.home.search.util.AnalyticsUtil
import com.taltelin.mobile.modality.ModalityType

/**
 * This product as added to a shopping list, as [numberOfUnits] units (one by default).
 *
 * @param initialAdd Whether the product was not on the list before.
 * @param modalityType The modality the customer shops in, which prices the product.
 * @param recipe The recipe the product was added from, if any.
 */
@JvmOverloads
fun EnrichedProduct.toAnalyticsAddToListProduct(
    initialAdd: Boolean,
    modalityType: ModalityType,
    recipe: ProductRecipe.IsRecipe? = null,
    numberOfUnits: Int = 1
): ProductValueBuilder.AddToListProduct = ProductValueBuilder.AddToListProduct(
    productName = analyticsName,
    inputMethod = AddToListInput.Product(
        categoryCode = categoryList?.map { it.categoryId }.orEmpty(),
        categoryDescription = categoryList?.map { it.categoryName.toString() }.orEmpty(),
        deliveryEligible = deliveryEligibility(this),
        favoriteProduct = false,
        initialAdd = initialAdd,
        isMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
        isMonetized = analyticsKpm(),
        minimumQuantity = getMinimumOrderQuantity(modalityType),
        numberOfUnits = numberOfUnits,
        pickupEligible = pickupEligibility(this),
        salePrice = analyticsSalePrice(modalityType),
        shipEligible = shipEligibility(this),
        upc = analyticsUpc,
        yellowTag = isPromoPriceAvailable(modalityType)
    ),
    isProductRecipe = recipe ?: ProductRecipe.IsNotRecipe,
    marketplaceItem = analyticsMarketplaceItem()
)

/**
 * The product's coupons as reported when it is added to a list; null when it has none.
 */
fun getAnalyticsAddToListCoupons(product: EnrichedProduct): List<CouponValueBuilder.AddToListCoupon>? =
    product.couponDetails?.mostRelevantCoupon?.let { coupon ->
        listOf(CouponValueBuilder.AddToListCoupon(coupon.toBaseCoupon(), coupon.isAddedToCard))
    }

/**
 * The filters of the search results an entry was added to a list from.
 */
fun addToListFilter(filterData: FilterDataResult): AddToListFilter = AddToListFilter.IsFromFilter(
    AnalyticsUtil.getFilterChoicesList(filterData.departments, filterData.toSearchFilter()),
    AnalyticsUtil.getFilterOptionsList(filterData.departments, filterData.toSearchFilter())
)
