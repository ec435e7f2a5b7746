/*
 * Supplies the names, view components and per-item ProductAnalytic values that carousel analytics
 * need, one sealed subclass per carousel placement. Each subclass passes its display-event
 * component and page name to the sealed base, then opts into the capability interfaces it
 * supports: view product, add to cart, add to list and product analytic. The two nested interfaces
 * hold the defaults shared by a family of scopes, so their implementers only fill in what differs.
 * Scopes hold no mutable state; values given to the constructor, such as a basket ID, are copied
 * into each ProductAnalytic they build.
 */
package com.taltelin.mobile.components.carousel.analytics

import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic

/**
 * Provides component data to track the view, add to cart and add to list events for an analytics component
 *
 * @param componentName Component name used to track the display event of the carousel
 * @param pageName Page name used to track the display event of the carousel
 */
sealed class ProductCarouselPageScope(
    override val componentName: ComponentName,
    override val pageName: AnalyticsPageName
) : AnalyticsPageScope {

    /**
     * Shared defaults for the item-details carousels, with all three event page names fixed to
     * ItemDetails and the PZN tag taken straight from the product. Because it is an interface,
     * each implementer must still extend ProductCarouselPageScope for its component and page
     * names.
     */
    interface ProductDetailsCarouselScope :
        ProductCarouselScopeWithAddToList,
        ProductCarouselScopeWithAddToCart,
        ProductCarouselScopeWithViewProduct,
        ProductCarouselScopeWithProductAnalytic {

        override val viewProductPageName: AnalyticsPageName
            get() = AnalyticsPageName.Products.ItemDetails

        override val addToCartPageName: AnalyticsPageName
            get() = AnalyticsPageName.Products.ItemDetails

        override val addToListPageName: AnalyticsPageName
            get() = AnalyticsPageName.Products.ItemDetails

        override val addToListEvent: AddToListEvent
            get() = AddToListEvent.AddToList

        /**
         * Returns the product's own pznTag unchanged, so a null tag stays null in the event.
         */
        override fun buildProductPZNTag(product: EnrichedProduct): String? = product.pznTag
    }

    /**
     * Similar-items carousel on item details; it differs from the recommended-items scope only in
     * the SimilarItemCarousel component names.
     */
    class ProductDetailsSimilarItemsScope :
        ProductCarouselPageScope(
            ComponentName.SimilarItemCarousel,
            AnalyticsPageName.Products.ItemDetails
        ),
        ProductDetailsCarouselScope {
        override val addToCartComponentName: AddToCartComponentName
            get() = AddToCartComponentName.SimilarItemCarousel

        override val addToListComponentName: AddToListComponentName
            get() = AddToListComponentName.SimilarItemCarousel

        /**
         * Wraps the carousel position in the similar-item view component, so each visible item
         * yields its own view event value.
         */
        override fun loadViewComponentType(position: Int): ViewProductComponent =
            ViewProductComponent.SimilarItemCarousel(position)

        /**
         * Builds the analytic from the position and the fulfillable basket type alone; the product
         * argument is not read, so products at the same position give equal field values.
         */
        override fun buildProductAnalytic(position: Int, product: EnrichedProduct): ProductAnalytic {
            return ProductAnalytic.Builder()
                .withItemPosition(position)
                .withBasketType(BasketType.FULFILLABLE)
                .build()
        }

        /**
         * The arguments are passed on in the reverse order of this method's own parameters,
         * modality first and basket ID second.
         */
        override fun getAddToCartBasketIDType(
            basketId: String,
            modalityType: ModalityType
        ): FulfillmentBasketIDType = toFulfillmentBasketIDType(modalityType, basketId)
    }

    /**
     * Recommended-items carousel on item details; it mirrors the similar-items scope with
     * RecommendedItemCarousel names.
     */
    class ProductDetailsRecommendedItemsScope :
        ProductCarouselPageScope(
            ComponentName.RecommendedItemCarousel,
            AnalyticsPageName.Products.ItemDetails
        ),
        ProductDetailsCarouselScope {
        override val addToCartComponentName: AddToCartComponentName
            get() = AddToCartComponentName.RecommendedItemCarousel

        override val addToListComponentName: AddToListComponentName
            get() = AddToListComponentName.RecommendedItemCarousel

        override fun loadViewComponentType(position: Int): ViewProductComponent =
            ViewProductComponent.RecommendedItemCarousel(position)

        /**
         * Like the similar-items scope, this reads only the position and ignores the product.
         */
        override fun buildProductAnalytic(position: Int, product: EnrichedProduct): ProductAnalytic {
            return ProductAnalytic.Builder()
                .withItemPosition(position)
                .withBasketType(BasketType.FULFILLABLE)
                .build()
        }

        override fun getAddToCartBasketIDType(
            basketId: String,
            modalityType: ModalityType
        ): FulfillmentBasketIDType = toFulfillmentBasketIDType(modalityType, basketId)
    }

    /**
     * Provides methods to adapt to Analytics logging from shoppping list to cart carousel.
     */
    class RegularsSuggestionCarouselScope :
        ProductCarouselPageScope(ComponentName.RegularsSuggestions, AnalyticsPageName.HomePages.Regulars),
        ProductCarouselScopeWithProductAnalytic {
        /**
         * Regulars suggestions implement only the product-analytic capability, so this scope
         * supplies no view, cart or list event names.
         */
        override fun buildProductAnalytic(position: Int, product: EnrichedProduct): ProductAnalytic {
            // Sets only the item position, with no basket ID, basket type or monetization details.
            return ProductAnalytic.Builder().withItemPosition(position).build()
        }
    }

    /**
     * Provides methods to adapt to Analytics logging from shoppping cart suggestions carousel.
     */
    class HomeScreenStartMyCartScope(override val basketID: String) :
        ProductCarouselPageScope(ComponentName.StartMyCart, AnalyticsPageName.HomePages.StartMyCart),
        ProductCarouselScopeWithAddToCart,
        ProductCarouselScopeWithAddToList,
        ProductCarouselScopeWithViewProduct,
        ProductCarouselScopeWithProductAnalytic {
        /**
         * Overrides here narrow the declared types to the exact subtypes returned, which Kotlin
         * allows for vals and return types; callers holding this class see the specific subtype.
         */
        override val viewProductPageName: AnalyticsPageName.HomePages.StartMyCart
            get() = AnalyticsPageName.HomePages.StartMyCart

        override val addToCartComponentName: AddToCartComponentName.StartMyCart
            get() = AddToCartComponentName.StartMyCart

        /**
         * Add-to-cart events report the Home page, while the display event uses StartMyCart as the
         * page name.
         */
        override val addToCartPageName: AnalyticsPageName.HomePages.Home
            get() = AnalyticsPageName.HomePages.Home

        override val addToListComponentName: AddToListComponentName.StartMyCart
            get() = AddToListComponentName.StartMyCart

        /**
         * Reads addToCartPageName, so changing the cart page name also changes the list page name.
         */
        override val addToListPageName: AnalyticsPageName.HomePages.Home
            get() = addToCartPageName

        override val addToListEvent: AddToListEvent.AddToList
            get() = AddToListEvent.AddToList

        override fun loadViewComponentType(position: Int): ViewProductComponent.StartMyCart =
            ViewProductComponent.StartMyCart(position)

        /**
         * Home-screen scopes add the constructor's basket ID and the product's monetization
         * details to the position and fulfillable basket type.
         */
        override fun buildProductAnalytic(position: Int, product: EnrichedProduct): ProductAnalytic {
            return ProductAnalytic.Builder()
                .withItemPosition(position)
                .withBasketId(basketID)
                .withBasketType(BasketType.FULFILLABLE)
                .withMonetizationDetails(product.monetizationDetails)
                .build()
        }

        /**
         * Forwards the values to the transform with modality first, the same as the other scopes.
         */
        override fun getAddToCartBasketIDType(
            basketId: String,
            modalityType: ModalityType
        ): FulfillmentBasketIDType = toFulfillmentBasketIDType(modalityType, basketId)
    }

    /**
     * Provides methods to adapt to Analytics logging from shoppping list suggestions carousel.
     */
    class HomeScreenStartMyListScope(override val basketID: String) :
        ProductCarouselPageScope(ComponentName.StartMyList, AnalyticsPageName.HomePages.StartMyList),
        ProductCarouselScopeWithAddToList,
        ProductCarouselScopeWithViewProduct,
        ProductCarouselScopeWithProductAnalytic {

        /**
         * StartMyList implements view, list and product-analytic capabilities but not add to cart,
         * so it defines no cart names or basket-ID conversion.
         */
        override val viewProductPageName: AnalyticsPageName.HomePages.StartMyList
            get() = AnalyticsPageName.HomePages.StartMyList

        override val addToListComponentName: AddToListComponentName.StartMyList
            get() = AddToListComponentName.StartMyList

        /**
         * List additions are reported against Home, while view events use StartMyList.
         */
        override val addToListPageName: AnalyticsPageName.HomePages.Home
            get() = AnalyticsPageName.HomePages.Home

        override val addToListEvent: AddToListEvent.AddToList
            get() = AddToListEvent.AddToList

        override fun loadViewComponentType(position: Int): ViewProductComponent.StartMyList =
            ViewProductComponent.StartMyList(position)

        /**
         * Carries the same four fields as the StartMyCart scope: position, basket ID, fulfillable
         * basket type and monetization details.
         */
        override fun buildProductAnalytic(position: Int, product: EnrichedProduct): ProductAnalytic {
            return ProductAnalytic.Builder()
                .withItemPosition(position)
                .withBasketId(basketID)
                .withBasketType(BasketType.FULFILLABLE)
                .withMonetizationDetails(product.monetizationDetails)
                .build()
        }
    }

    /**
     * Provides methods to adapt to Analytics logging from sale items carousel.
     */
    class HomeScreenSaleItemsScope(override val basketID: String) :
        ProductCarouselPageScope(ComponentName.SaleItems, AnalyticsPageName.HomePages.SaleItems),
        ProductCarouselScopeWithAddToCart,
        ProductCarouselScopeWithAddToList,
        ProductCarouselScopeWithViewProduct,
        ProductCarouselScopeWithProductAnalytic {
        /**
         * Cart events for sale items report the Home page; add-to-list reuses this value below.
         */
        override val addToCartPageName: AnalyticsPageName.HomePages.Home
            get() = AnalyticsPageName.HomePages.Home

        override val addToCartComponentName: AddToCartComponentName.SaleItems
            get() = AddToCartComponentName.SaleItems

        /**
         * Delegates to addToCartPageName, keeping list and cart events on the same page.
         */
        override val addToListPageName: AnalyticsPageName.HomePages.Home
            get() = addToCartPageName

        override val addToListEvent: AddToListEvent.AddToList
            get() = AddToListEvent.AddToList

        override val addToListComponentName: AddToListComponentName.SaleItems
            get() = AddToListComponentName.SaleItems

        override fun loadViewComponentType(position: Int): ViewProductComponent.SaleItems =
            ViewProductComponent.SaleItems(position)

        /**
         * Includes the product's monetization details along with the position, basket ID and
         * basket type.
         */
        override fun buildProductAnalytic(position: Int, product: EnrichedProduct): ProductAnalytic {
            return ProductAnalytic.Builder()
                .withItemPosition(position)
                .withBasketId(basketID)
                .withBasketType(BasketType.FULFILLABLE)
                .withMonetizationDetails(product.monetizationDetails)
                .build()
        }

        /**
         * Product views report SaleItems, while cart and list events report Home.
         */
        override val viewProductPageName: AnalyticsPageName.HomePages.SaleItems
            get() = AnalyticsPageName.HomePages.SaleItems

        override fun getAddToCartBasketIDType(
            basketId: String,
            modalityType: ModalityType
        ): FulfillmentBasketIDType = toFulfillmentBasketIDType(modalityType, basketId)
    }

    /**
     * Provides methods to adapt to Analytics logging from Home Grid promotion carousels.
     */
    class HomePageCuratedPromotionScope(
        override val basketID: String,
        val promotionTitle: String
    ) :
        ProductCarouselPageScope(ComponentName.DynamicGridTitle(promotionTitle), AnalyticsPageName.HomePages.Home),
        ProductCarouselScopeWithAddToCart,
        ProductCarouselScopeWithViewProduct,
        ProductCarouselScopeWithAddToList,
        ProductCarouselScopeWithProductAnalytic {
        /**
         * Curated grid promotions show on Home, so the display, cart, view and list events all
         * name the Home page.
         */
        override val addToCartPageName: AnalyticsPageName.HomePages.Home
            get() = AnalyticsPageName.HomePages.Home

        /**
         * Stored once at construction, unlike the getter-based overrides elsewhere, so it keeps
         * the promotionTitle passed to the constructor.
         */
        override val addToCartComponentName: AddToCartComponentName.AddFromGrid =
            AddToCartComponentName.AddFromGrid(promotionTitle)

        /**
         * Also a stored value; addToListPageName reads it on each access.
         */
        override val viewProductPageName: AnalyticsPageName.HomePages.Home = AnalyticsPageName.HomePages.Home

        override val addToListPageName: AnalyticsPageName
            get() = viewProductPageName

        override val addToListEvent: AddToListEvent
            get() = AddToListEvent.AddToList

        /**
         * Stored at construction from promotionTitle, which matches the DynamicGridTitle component
         * given to the base class.
         */
        override val addToListComponentName: AddToListComponentName =
            AddToListComponentName.AddFromGrid(promotionTitle)

        /**
         * Pairs the promotion title with the position. For example, title "Deals" at position 3
         * gives DynamicGridTitle("Deals", 3).
         */
        override fun loadViewComponentType(position: Int): ViewProductComponent.DynamicGridTitle {
            return ViewProductComponent.DynamicGridTitle(promotionTitle, position)
        }

        /**
         * Builds the same fields as the other home-screen scopes: position, basket ID, fulfillable
         * basket type and monetization details.
         */
        override fun buildProductAnalytic(position: Int, product: EnrichedProduct): ProductAnalytic {
            return ProductAnalytic.Builder()
                .withItemPosition(position)
                .withBasketId(basketID)
                .withBasketType(BasketType.FULFILLABLE)
                .withMonetizationDetails(product.monetizationDetails)
                .build()
        }

        override fun getAddToCartBasketIDType(
            basketId: String,
            modalityType: ModalityType
        ): FulfillmentBasketIDType = toFulfillmentBasketIDType(modalityType, basketId)
    }

    /**
     * Create a scope to track the view, add to cart and add to list events for coupon related products
     * in the coupon details
     *
     * @param analytics Analytics object containing search data if available
     * @param coupon Current coupon related to the carousel products
     * @param couponPosition Position of coupon
     * @param basketId Id of basket
     * @param analyticsPageName Page where the carousel is displayed
     * @param activeModality Modality used
     */
    class CouponQualifyingProductItemsScope(
        val analytics: CouponAnalytics,
        val coupon: BaseCoupon,
        val couponPosition: Int,
        val basketId: String,
        val analyticsPageName: AnalyticsPageName,
        val activeModality: ModalityType
    ) :
        ProductCarouselPageScope(ComponentName.CouponCarousel, analyticsPageName),
        ProductCarouselScopeWithAddToList,
        ProductCarouselScopeWithAddToCart,
        ProductCarouselScopeWithViewProduct,
        ProductCarouselScopeWithProductAnalytic {

        /**
         * List and cart events use the page passed to the constructor, while view events use
         * ItemDetails.
         */
        override val addToListPageName: AnalyticsPageName
            get() = analyticsPageName

        override val addToListEvent: AddToListEvent
            get() = AddToListEvent.AddToList

        override val addToListComponentName: AddToListComponentName
            get() = AddToListComponentName.CouponCarousel

        override val addToCartPageName: AnalyticsPageName
            get() = analyticsPageName

        override fun getAddToCartBasketIDType(
            basketId: String,
            modalityType: ModalityType
        ): FulfillmentBasketIDType = toFulfillmentBasketIDType(modalityType, basketId)

        /**
         * Exposes the constructor's coupon to the add-to-list capability.
         */
        override val addToListBaseCoupon: BaseCoupon
            get() = coupon

        /**
         * Returns the same coupon to add-to-cart events; the nullable declared type still receives
         * a non-null value here.
         */
        override val addToCartBaseCoupon: BaseCoupon?
            get() = coupon

        override val addToCartComponentName: AddToCartComponentName
            get() = AddToCartComponentName.CouponCarousel

        /**
         * Always ItemDetails, whatever analyticsPageName was passed in.
         */
        override val viewProductPageName: AnalyticsPageName
            get() = AnalyticsPageName.Products.ItemDetails

        /**
         * Like the item-details family, this takes the PZN tag from the product itself.
         */
        override fun buildProductPZNTag(product: EnrichedProduct): String? = product.pznTag

        override fun loadViewComponentType(position: Int): ViewProductComponent {
            return ViewProductComponent.CouponCarousel(position)
        }

        /**
         * Records couponPosition as the item position, so every product in this carousel carries
         * the same value whatever position is passed in. The search type is set only when a search
         * term exists. For example, term "milk" gives the term plus PREDICTIVE_SEARCH, while
         * missing search data leaves both null.
         */
        override fun buildProductAnalytic(position: Int, product: EnrichedProduct): ProductAnalytic {
            return ProductAnalytic.Builder()
                .withItemPosition(couponPosition)
                .withSearchTerm(analytics.searchData?.term)
                .withBasketId(basketId)
                .withBasketType(BasketType.FULFILLABLE)
                .withSearchType(analytics.searchData?.term?.let { SearchType.PREDICTIVE_SEARCH })
                .build()
        }
    }

    /**
     * Provides methods to adapt to Analytics logging from Weekly ad products carousel.
     */
    interface WeeklyAdsQualifyingProductsScope :
        ProductCarouselScopeWithViewProduct,
        ProductCarouselScopeWithProductAnalytic {
        /**
         * A unique identifier for a weekly ad circular.
         */
        val circularId: String

        /**
         * A unique identifier for a weekly ad circular item.
         */
        val circularItemId: String

        /**
         * Builds a weekly-ad view from the implementer's circular and item IDs, the list-view
         * object and the position. For example, IDs "c1" and "i9" at position 2 give
         * WeeklyAd(ViewProductAd("c1", "i9", ListView), 2).
         */
        override fun loadViewComponentType(position: Int): ViewProductComponent {
            val viewAd = ViewProductAd(
                circularId,
                circularItemId,
                AnalyticsObject.WeeklyAdView.ListView
            )
            return ViewProductComponent.WeeklyAd(viewAd, position)
        }

        /**
         * The parameter is named item here rather than product; only the position and fulfillable
         * basket type are used.
         */
        override fun buildProductAnalytic(position: Int, item: EnrichedProduct): ProductAnalytic {
            return ProductAnalytic.Builder()
                .withItemPosition(position)
                .withBasketType(BasketType.FULFILLABLE)
                .build()
        }

        /**
         * Returns the product's pznTag unchanged, the same as the item-details scopes.
         */
        override fun buildProductPZNTag(product: EnrichedProduct): String? = product.pznTag
    }

    /**
     * Weekly-ad list carousel. Its display event names the WeeklyAdListView page, while product
     * views report WeeklyAdsDetails.
     */
    class WeeklyAdsListQualifyingProductsScope(
        override val circularId: String,
        override val circularItemId: String
    ) :
        ProductCarouselPageScope(ComponentName.WeeklyAd, AnalyticsPageName.WeeklyAd.WeeklyAdListView),
        WeeklyAdsQualifyingProductsScope {
        /**
         * Stored at construction as the narrowed WeeklyAdsDetails subtype.
         */
        override val viewProductPageName: AnalyticsPageName.WeeklyAd.WeeklyAdsDetails =
            AnalyticsPageName.WeeklyAd.WeeklyAdsDetails
    }

    /**
     * Weekly-ad search carousel. Its display and view events both name the WeeklyAdSearch page,
     * with the WeeklyAdSearch component.
     */
    class WeeklyAdsSearchQualifyingProductsScope(
        override val circularId: String,
        override val circularItemId: String
    ) : ProductCarouselPageScope(ComponentName.WeeklyAdSearch, AnalyticsPageName.Search.WeeklyAdSearch),
        WeeklyAdsQualifyingProductsScope {
        /**
         * Uses the same page value that is passed to the base class as pageName.
         */
        override val viewProductPageName: AnalyticsPageName.Search.WeeklyAdSearch =
            AnalyticsPageName.Search.WeeklyAdSearch
    }
}
