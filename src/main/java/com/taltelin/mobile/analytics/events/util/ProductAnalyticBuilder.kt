/*
 * Turns an EnrichedProduct or a CartItem into the value objects that the usage analytics scenarios
 * carry for the product details, scanner, coupon, alert and modality drawer screens, and wraps
 * them in scenarios with fixed page and component names. Every product builder reads the same
 * things: category ids and names from the product's category list through the private helpers at
 * the end, eligibility through the delivery, pickup and ship helpers, and the promo tag or sale
 * price for a modality. Where that modality may be null, ModalityType.defaultModalityType is used
 * instead. Optional search, recipe and order inputs become "is from" variants when present and "is
 * not from" variants when null. The object holds no state, so its methods depend on no call order.
 */
package com.taltelin.mobile.analytics.events.util

import com.taltelin.mobile.analytics.ProductViewScenario
import com.taltelin.mobile.analytics.domain.list.RecipeInfo
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticsSearchInfo
import com.taltelin.mobile.analytics.events.transforms.addToCartCouponsFromProduct
import com.taltelin.mobile.analytics.events.transforms.getAnalyticsAddToListCoupons
import com.taltelin.mobile.analytics.events.transforms.toAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.transform.analyticsCategoryCode
import com.taltelin.mobile.analytics.transform.analyticsCategoryDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddSpecialInstructionsScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.analytics.deliveryEligibility
import com.taltelin.mobile.analytics.events.transforms.analyticsKpm
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analytics.isDeliveryAvailable
import com.taltelin.mobile.analytics.isPickupAvailable
import com.taltelin.mobile.analytics.isShipAvailable
import com.taltelin.mobile.analytics.pickupEligibility
import com.taltelin.mobile.analytics.shipEligibility
import com.taltelin.mobile.analytics.toAnalyticsModality
import com.taltelin.mobile.analytics.transform.analyticsName
import com.taltelin.mobile.analytics.transform.analyticsSalePrice
import com.taltelin.mobile.analytics.transform.analyticsUpc
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.LoadCouponProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ScanItemScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/**
 * Builds the reported form of a product for the scenarios of the product screens.
 */
object ProductAnalyticBuilder {

    /**
     * A scanned product, priced and tagged for [modality].
     */
    @JvmStatic
    fun buildScanItemProduct(product: EnrichedProduct, modality: ModalityType): ProductValueBuilder.ScanItemProduct =
        ProductValueBuilder.ScanItemProduct(
            availableCoupons = product.availableCouponCount(),
            categoryCode = product.categoryIds(),
            categoryDescription = product.categoryNames(),
            deliveryEligible = deliveryEligibility(product),
            isMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
            isMonetized = product.analyticsKpm(),
            itemWeightNeeded = product.isSoldByWeight,
            name = product.analyticsName,
            pickupEligible = pickupEligibility(product),
            shipEligible = shipEligibility(product),
            upc = product.analyticsUpc,
            yellowTag = product.isPromoPriceAvailable(modality)
        )

    /**
     * The scan of [products] on the scanner.
     */
    @JvmStatic
    fun buildScanItemScenario(products: List<ProductValueBuilder.ScanItemProduct>): ScanItemScenario =
        ScanItemScenario(AnalyticsPageName.Search.Scanner, products)

    /**
     * A product shown with a coupon, priced and tagged for [modalityType] (the default modality
     * when none is chosen).
     */
    @JvmStatic
    fun getViewCouponProductAnalyticData(
        product: EnrichedProduct,
        modalityType: ModalityType?
    ): ProductValueBuilder.ViewCouponProduct = ProductValueBuilder.ViewCouponProduct(
        categoryCode = product.categoryIds(),
        categoryDescription = product.categoryNames(),
        deliveryEligible = deliveryEligibility(product),
        isMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
        isMonetized = product.analyticsKpm(),
        isRecipe = ProductRecipe.IsNotRecipe,
        name = product.analyticsName,
        pickupEligible = pickupEligibility(product),
        shipEligible = shipEligibility(product),
        upc = product.analyticsUpc,
        yellowTag = product.isPromoPriceAvailable(modalityType ?: ModalityType.defaultModalityType)
    )

    /**
     * A product whose coupon is loaded to the card, priced and tagged for [modalityType] (the
     * default modality when none is chosen).
     */
    @JvmStatic
    fun getLoadCouponProductAnalyticData(
        product: EnrichedProduct,
        modalityType: ModalityType?
    ): ProductValueBuilder.LoadCouponProduct = ProductValueBuilder.LoadCouponProduct(
        categoryCode = product.categoryIds(),
        categoryDescription = product.categoryNames(),
        deliveryEligible = deliveryEligibility(product),
        isMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
        isMonetized = product.analyticsKpm(),
        isRecipe = LoadCouponProductRecipe.IsNotRecipe,
        name = product.analyticsName,
        pickupEligible = pickupEligibility(product),
        shipEligible = shipEligibility(product),
        upc = product.analyticsUpc,
        yellowTag = product.isPromoPriceAvailable(modalityType ?: ModalityType.defaultModalityType)
    )

    /**
     * A product an alert was shown for, as one unit bought through [modalityType].
     */
    @JvmStatic
    fun buildDisplayAlertProductAnalytic(
        product: EnrichedProduct,
        modalityType: ModalityType
    ): ProductValueBuilder.DisplayAlertProduct = ProductValueBuilder.DisplayAlertProduct(
        categoryCode = product.categoryIds(),
        categoryDescription = product.categoryNames(),
        deliveryEligible = isDeliveryAvailable(product),
        name = product.analyticsName,
        numberOfUnits = 1,
        pickupEligible = isPickupAvailable(product),
        productModalitySelected = modalityType.toAnalyticsModality(),
        salePrice = product.analyticsSalePrice(modalityType),
        shipEligible = isShipAvailable(product),
        upc = product.analyticsUpc
    )

    /**
     * A product whose information was viewed on the product details.
     */
    @JvmStatic
    fun buildViewInfoProduct(product: EnrichedProduct): ProductValueBuilder.ViewInfoProduct =
        ProductValueBuilder.ViewInfoProduct(
            categoryCode = product.categoryIds(),
            categoryDescription = product.categoryNames(),
            name = product.analyticsName,
            upc = product.analyticsUpc
        )

    /**
     * A product whose modality drawer was used. It counts as out of stock when it can be bought
     * through no modality.
     *
     * @param selectedCategory The category the product was found in, when known.
     */
    @JvmStatic
    fun buildEngageModalityDrawerProduct(
        product: EnrichedProduct,
        selectedCategory: String?
    ): ProductValueBuilder.EngageModalityDrawerProduct = ProductValueBuilder.EngageModalityDrawerProduct(
        categoryCode = product.categoryIds(),
        categoryDescription = product.categoryNames(),
        deliveryEligible = deliveryEligibility(product),
        itemOOS = !isDeliveryAvailable(product) && !isPickupAvailable(product) && !isShipAvailable(product),
        name = product.analyticsName,
        pickupEligible = pickupEligibility(product),
        shipEligible = shipEligibility(product),
        upc = product.analyticsUpc,
        selectedCategory = selectedCategory
    )

    /**
     * Products added to the shopping list from the product details, priced for [modality]. The
     * search and the placed order the customer came from are reported when there was one.
     *
     * @param initialAdd Whether the products were not on the list before.
     */
    @JvmStatic
    fun buildAddToListAnalyticsForProductDetails(
        initialAdd: Boolean,
        products: List<EnrichedProduct>,
        modality: ModalityType,
        searchInfo: SearchInfo?,
        orderId: String?
    ): AddToListScenario = AddToListScenario(
        addToListEvent = AddToListEvent.AddToList,
        addToListComponentName = AddToListComponentName.ProductDetails,
        addToListPageName = AnalyticsPageName.Products.ItemDetails,
        addToListProduct = products.map { it.toAnalyticsAddToListProduct(initialAdd, modality) },
        addToListSearch = searchInfo?.let { addToListSearch(it) } ?: AddToListSearch.IsNotFromSearch,
        addToListFilter = AddToListFilter.IsNotFromFilter,
        addToListPostOrder = orderId?.let { AddToListPostOrder.IsFromPostOrder(it) }
            ?: AddToListPostOrder.IsNotFromPostOrder,
        addToListWeeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
        addToListCoupon = products.flatMap { getAnalyticsAddToListCoupons(it).orEmpty() }.takeIf { it.isNotEmpty() },
        index = null
    )

    /**
     * Special instructions written on the product details for [quantity] units of [product] in the
     * cart of [modality] (the default modality when none is chosen).
     */
    @JvmStatic
    fun buildAddSpecialInstructionsScenarioAnalyticsEvent(
        product: EnrichedProduct,
        quantity: Int,
        modality: ModalityType?
    ): AddSpecialInstructionsScenario {
        // The sale price needs a concrete modality, so a null modality falls back to the default
        // one here. The reported selected modality below still receives the raw, possibly null
        // value. For example, with modality null and quantity 2, the price is computed for
        // ModalityType.defaultModalityType, while productModalitySelected is whatever
        // toAnalyticsModality makes of null.
        val pricedModality = modality ?: ModalityType.defaultModalityType
        // The scenario always holds a list of exactly one product. numberOfUnits is taken from
        // quantity exactly as passed, with no check for zero or negative values. Category code and
        // description come from the analyticsCategoryCode and analyticsCategoryDescription
        // transforms rather than from the private category list helpers.
        return AddSpecialInstructionsScenario(
            pageName = AnalyticsPageName.Products.ItemDetails,
            addSpecialInstructionsProduct = listOf(
                ProductValueBuilder.AddSpecialInstructionsProduct(
                    categoryCode = product.analyticsCategoryCode,
                    categoryDescription = product.analyticsCategoryDescription,
                    deliveryEligible = isDeliveryAvailable(product),
                    name = product.analyticsName,
                    numberOfUnits = quantity,
                    pickupEligible = isPickupAvailable(product),
                    productModalitySelected = modality.toAnalyticsModality(),
                    salePrice = product.analyticsSalePrice(pricedModality),
                    shipEligible = isShipAvailable(product),
                    upc = product.analyticsUpc
                )
            )
        )
    }

    /**
     * The cart item added on the product details: its units, the basket of [selectedModality], and
     * the search and recipe the customer came from when there was one.
     *
     * @param isFirstAdd Whether the product was not in the cart before.
     * @param currentModality The modality the customer shops in.
     * @param selectedModality The modality the item was added to the cart for.
     */
    @JvmStatic
    fun buildAddToCartAnalytic(
        item: CartItem,
        isFirstAdd: Boolean,
        currentModality: ModalityType,
        selectedModality: ModalityType,
        basketId: String?,
        searchInfo: SearchInfo?,
        recipeInfo: RecipeInfo?
    ): AddToCartScenario = AddToCartScenario(
        addToCartComponentName = AddToCartComponentName.ProductDetails,
        addToCartPageName = AnalyticsPageName.Products.ItemDetails,
        addToCartProduct = listOf(
            item.addToCartAnalyticProduct(
                initialAdd = isFirstAdd,
                eventName = ProductMegaEvent.IsNotFromMegaEvent,
                currentModality = currentModality,
                selectedModality = selectedModality,
                quantity = item.cartQuantity,
                recipe = recipeInfo?.let { ProductRecipe.IsRecipe(it.recipeId, it.recipeName) }
                    ?: ProductRecipe.IsNotRecipe
            )
        ),
        addToCartBasketIDType = toFulfillmentBasketIDType(selectedModality, basketId),
        addToCartSearch = searchInfo?.let { addToCartAnalyticsSearchInfo(it) } ?: AddToCartSearch.IsNotFromSearch,
        addToCartFilter = AddToCartFilter.IsNotFromFilter,
        addToCartPostOrder = AddToCartPostOrder.IsNotFromPostOrder,
        addToCartCoupon = item.addToCartCouponsFromProduct(),
        index = null
    )

    /**
     * The view of [product] on the product details, reported as chosen where [productView]
     * says: its page, its component and its position there.
     */
    @JvmStatic
    fun buildProductViewAnalyticsInfoForComplements(
        productView: ProductViewScenario,
        product: EnrichedProduct
    ): Scenario = ComplementViewProductScenario(productView, product)

    /**
     * The view of a product chosen where [productView] says, with the page and component as
     * handed over by the screen the product was chosen on.
     */
    private data class ComplementViewProductScenario(
        val productView: ProductViewScenario,
        val product: EnrichedProduct
    ) : Scenario {
        // Each of these properties is computed once, when the data class is constructed from
        // productView and product. @JvmField exposes each one as a plain Java field rather than a
        // getter. Because these are body properties, equals, hashCode and toString of the data
        // class take only productView and product into account.
        @JvmField val version = AnalyticsKey.SchemaVersion("0.2.0")
        // Event name and usage context are both the view product kind. The only things that vary
        // between instances are page, component, index and product.
        @JvmField val event = EventName.ViewProduct
        @JvmField val usage = UsageContext.ViewProduct
        // The page is taken from productView instead of being fixed. The view is therefore
        // attributed to whichever screen built the ProductViewScenario, not to the item details
        // page.
        @JvmField val pageName = AnalyticsKey.PageName(productView.pageName)
        // The component text supplied by productView is wrapped as a custom component name. It is
        // not mapped to one of the predefined components.
        @JvmField val componentName = ComponentName.Custom(productView.component)
        // The position is reported as text, for example productPosition 3 becomes the string 3.
        // Whether it counts from zero or one is decided by whoever filled in productView.
        @JvmField val index = AnalyticsKey.Index(productView.productPosition.toString())
        // Holds exactly one product, built through viewProductAnalyticProduct and reduced to its
        // built parameters. The promo tag is checked against the default modality, because this
        // scenario receives no modality. The mega event and recipe are fixed to their "not from"
        // variants, and itemReference, selectedCategory and the PZN tag keep their null defaults.
        @JvmField val productsArray = AnalyticsKey.ProductsArray(
            listOf(
                product.viewProductAnalyticProduct(
                    isPromoPriced = product.isPromoPriceAvailable(ModalityType.defaultModalityType),
                    eventName = ProductMegaEvent.IsNotFromMegaEvent,
                    productRecipe = ProductRecipe.IsNotRecipe
                ).build().parameters
            )
        )
    }

    /**
     * The search a product was added to the list from, as reported.
     */
    private fun addToListSearch(searchInfo: SearchInfo): AddToListSearch = AddToListSearch.IsFromSearch(
        when (searchInfo.searchType) {
            // A historical search keeps both the search term and the product search id.
            AnalyticsObject.SearchType.Historical ->
                AddToListSearchType.Historical(searchInfo.searchTerm, searchInfo.productSearchId)
            // Predictive and coupon searches are both reported as a predictive search, so coupon
            // searches cannot be told apart from predictive ones in this event.
            AnalyticsObject.SearchType.Predictive, AnalyticsObject.SearchType.CouponSearch ->
                AddToListSearchType.Predictive(searchInfo.searchTerm, searchInfo.productSearchId)
            // A marketing attribute search keeps its term and search id under its own type.
            AnalyticsObject.SearchType.MktgAttribute ->
                AddToListSearchType.MktgAttribute(searchInfo.searchTerm, searchInfo.productSearchId)
            // A scan carries neither a term nor a search id. Any search type not listed above,
            // including natural ones, falls through to Natural with its term and id.
            AnalyticsObject.SearchType.Scan -> AddToListSearchType.Scan
            else -> AddToListSearchType.Natural(searchInfo.searchTerm, searchInfo.productSearchId)
        }
    )

    /**
     * A null category list gives an empty list rather than null. Ids keep the order of
     * categoryList.
     */
    private fun EnrichedProduct.categoryIds(): List<Int> = categoryList?.map { it.categoryId }.orEmpty()

    /**
     * A null category name becomes an empty string instead of being dropped. This keeps the names
     * list the same length as categoryIds and aligned with it index by index. For example,
     * categories (10, Dairy) and (12, null) give ids [10, 12] and names [Dairy, empty].
     */
    private fun EnrichedProduct.categoryNames(): List<String> =
        categoryList?.map { it.categoryName.orEmpty() }.orEmpty()

    /**
     * Only the most relevant coupon is checked, so the count is either 0 or 1, never more,
     * whatever else couponDetails holds. viewProductAnalyticProduct computes availableCoupons with
     * the same rule.
     */
    private fun EnrichedProduct.availableCouponCount(): Int =
        if (couponDetails?.mostRelevantCoupon != null) 1 else 0
}
