/*
 * Defines every screen that shows coupons, pairing each with the component and page name its
 * analytics events report. Each subtype mixes in the AnalyticsScopeWith interfaces for the events
 * it can send, so callers learn what a page supports from its type and read the component names
 * from those interfaces' properties. Product card pages derive all of their names from one
 * ViewCouponComponentName, which also gives their componentName through its value. The coupon
 * screens set each name by hand, and cash back loads fall back to componentName through the
 * default in AnalyticsScopeWithLoadCashBackDeal.
 */
package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponComponentName
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

/**
 * The pages coupons are shown on, with the names their analytics events report.
 */
sealed class CouponPage(
    override val componentName: ComponentName,
    override val pageName: AnalyticsPageName
) : AnalyticsPageScope {

    /**
     * A page whose product cards show a coupon that can be viewed and loaded to the card.
     */
    sealed class ProductCardPage(
        override val viewCouponComponentName: ViewCouponComponentName,
        pageName: AnalyticsPageName
    ) : CouponPage(viewCouponComponentName.value, pageName),
        AnalyticsScopeWithViewCoupon,
        AnalyticsScopeWithLoadCoupon {
        /**
         * Product card pages report loading a coupon under the same name as viewing it, so each
         * subclass passes only one name to the constructor.
         */
        override val loadCouponComponentName: ViewCouponComponentName
            get() = viewCouponComponentName
    }

    /**
     * Its componentName is ViewCouponComponentName.RecentItems.value, handed up by
     * ProductCardPage; the objects below derive theirs the same way from their own name.
     */
    object RecentItemsPage :
        ProductCardPage(ViewCouponComponentName.RecentItems, AnalyticsPageName.OrderHistory.RecentItems)

    object ShoppingListDetails :
        ProductCardPage(ViewCouponComponentName.ListDetails, AnalyticsPageName.CartAndList.List)

    object SaleItemsProductCardPage :
        ProductCardPage(ViewCouponComponentName.SaleItems, AnalyticsPageName.HomePages.SaleItems)

    object StartMyCartProductCardPage :
        ProductCardPage(ViewCouponComponentName.StartMyCart, AnalyticsPageName.HomePages.StartMyCart)

    object StartMyListProductCardPage :
        ProductCardPage(ViewCouponComponentName.StartMyList, AnalyticsPageName.HomePages.StartMyList)

    /**
     * Shares the product search results page name with AllDepartmentSearch and CategorySearch, so
     * only the component name tells these searches apart in analytics.
     */
    object ProductInternalSearch :
        ProductCardPage(ViewCouponComponentName.InternalSearch, AnalyticsPageName.Search.ProductSearchResults)

    /**
     * Scanned items report under the scanner page rather than the search results page.
     */
    object ProductScanSearch :
        ProductCardPage(ViewCouponComponentName.ScannedItems, AnalyticsPageName.Search.Scanner)

    /**
     * Search results across all departments, for [categoryName] when one was chosen.
     */
    data class AllDepartmentSearch(val categoryName: String) :
        ProductCardPage(ViewCouponComponentName.AllDepartmentSearch, AnalyticsPageName.Search.ProductSearchResults)

    /**
     * Search results within the category [categoryName].
     */
    data class CategorySearch(val categoryName: String) :
        ProductCardPage(ViewCouponComponentName.BrowseProducts, AnalyticsPageName.Search.ProductSearchResults)

    /**
     * The coupon carousel of the home screen.
     */
    object HomeCoupons : CouponPage(ComponentName.CouponCarousel, AnalyticsPageName.HomePages.Home),
        AnalyticsScopeWithCoupons,
        AnalyticsScopeWithLoadCoupon,
        AnalyticsScopeWithLoadCashBackDeal,
        AnalyticsScopeWithCustomerFacingServiceError {
        // Views and loads both report under CouponCarousel, and cash back loads use the interface
        // default, which is componentName, here ComponentName.CouponCarousel.
        override val viewCouponComponentName = ViewCouponComponentName.CouponCarousel
        override val loadCouponComponentName = ViewCouponComponentName.CouponCarousel
    }

    /**
     * The coupons of one offer group, opened from a coupon toast or link.
     */
    open class ToaCouponsList : CouponPage(ComponentName.CouponToast, AnalyticsPageName.Coupons.AllCoupons),
        AnalyticsScopeWithCoupons,
        AnalyticsScopeWithLoadCoupon,
        AnalyticsScopeWithLoadCashBackDeal,
        AnalyticsScopeWithProducts,
        AnalyticsScopeWithFilterItems,
        AnalyticsScopeWithCustomerFacingServiceError {
        /**
         * The class is open so a screen can reuse these names as its own object, as
         * CouponGroupPageInitializer does.
         */
        override val viewCouponComponentName: ViewCouponComponentName = ViewCouponComponentName.CouponToast
        override val loadCouponComponentName: ViewCouponComponentName = ViewCouponComponentName.CouponToast
        /**
         * Adding products to the cart or list reports under the CouponCarousel names, not under
         * CouponToast like viewing and loading.
         */
        override val addToCartComponentName: AddToCartComponentName = AddToCartComponentName.CouponCarousel
        override val addToListComponentName: AddToListComponentName = AddToListComponentName.CouponCarousel
    }

    /**
     * The details of a coupon.
     */
    object CouponDetailPage : CouponPage(ComponentName.CouponDetails, AnalyticsPageName.Coupons.AllCoupons),
        AnalyticsScopeWithCoupons,
        AnalyticsScopeWithLoadCoupon,
        AnalyticsScopeWithProducts,
        AnalyticsScopeWithCustomerFacingServiceError {
        /**
         * Unlike ToaCouponsList and ProductCouponsPage, this page is not an
         * AnalyticsScopeWithLoadCashBackDeal, yet it shares the all coupons page name with
         * ToaCouponsList.
         */
        override val viewCouponComponentName = ViewCouponComponentName.CouponDetails
        override val loadCouponComponentName = ViewCouponComponentName.CouponDetails
        override val addToCartComponentName: AddToCartComponentName = AddToCartComponentName.CouponCarousel
        override val addToListComponentName: AddToListComponentName = AddToListComponentName.CouponCarousel
    }

    /**
     * The coupons of one product, opened from the product's details.
     */
    object ProductCouponsPage : CouponPage(ComponentName.ProductDetails, AnalyticsPageName.Products.ItemDetails),
        AnalyticsScopeWithCoupons,
        AnalyticsScopeWithLoadCoupon,
        AnalyticsScopeWithLoadCashBackDeal,
        AnalyticsScopeWithProducts,
        AnalyticsScopeWithCustomerFacingServiceError {
        /**
         * Every name of this page uses its ProductDetails variant, matching its
         * ComponentName.ProductDetails, including adding to the cart and list.
         */
        override val viewCouponComponentName = ViewCouponComponentName.ProductDetails
        override val loadCouponComponentName = ViewCouponComponentName.ProductDetails
        override val addToCartComponentName: AddToCartComponentName = AddToCartComponentName.ProductDetails
        override val addToListComponentName: AddToListComponentName = AddToListComponentName.ProductDetails
    }

    /**
     * The details of a cash back deal.
     */
    object CashBackDetailPage : CouponPage(ComponentName.CouponDetails, AnalyticsPageName.SavingsCenter.CashBack),
        AnalyticsScopeWithCoupons,
        AnalyticsScopeWithLoadCashBackDeal,
        AnalyticsScopeWithProducts,
        AnalyticsScopeWithCustomerFacingServiceError {
        /**
         * Views report under CouponDetails, as on CouponDetailPage, but on the savings center cash
         * back page; having no AnalyticsScopeWithLoadCoupon, it sets no load coupon name, and cash
         * back loads report under ComponentName.CouponDetails through the interface default.
         */
        override val viewCouponComponentName = ViewCouponComponentName.CouponDetails
        override val addToCartComponentName: AddToCartComponentName = AddToCartComponentName.CouponCarousel
        override val addToListComponentName: AddToListComponentName = AddToListComponentName.CouponCarousel
    }

    /**
     * The digital coupons carousel of the savings center.
     */
    object SavingsCenterCoupons : CouponPage(ComponentName.DigitalCoupons, AnalyticsPageName.SavingsCenter.Savings),
        AnalyticsScopeWithCoupons,
        AnalyticsScopeWithLoadCoupon,
        AnalyticsScopeWithProducts,
        AnalyticsScopeWithCustomerFacingServiceError {
        /**
         * Views and loads report under DigitalCoupons, while adding products reports under the
         * CouponCarousel names.
         */
        override val viewCouponComponentName = ViewCouponComponentName.DigitalCoupons
        override val loadCouponComponentName = ViewCouponComponentName.DigitalCoupons
        override val addToCartComponentName: AddToCartComponentName = AddToCartComponentName.CouponCarousel
        override val addToListComponentName: AddToListComponentName = AddToListComponentName.CouponCarousel
    }

    /**
     * The cash back awareness banner of the savings center.
     */
    object SavingsCenterCashBackBanner :
        CouponPage(ComponentName.Cashback, AnalyticsPageName.SavingsCenter.Savings)
}
