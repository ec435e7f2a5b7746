package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components a product can be viewed from. Lists report the 1-based [index] of the product;
 * searches report the search, and the weekly ad reports the ad item.
 */
sealed class ViewProductComponent(val value: ComponentName) {

    open val index: Int? = null

    open val search: ViewProductSearch? = null

    open val ad: ViewProductAd? = null

    data class AllDepartmentSearch(override val index: Int?) :
        ViewProductComponent(ComponentName.AllDepartmentSearch)

    data class BrowseProducts(override val index: Int?) :
        ViewProductComponent(ComponentName.BrowseProducts)

    data class CouponCarousel(override val index: Int?) :
        ViewProductComponent(ComponentName.CouponCarousel)

    /**
     * A dynamic product grid, named after its promotion title.
     */
    data class DynamicGridTitle(val promotionTitle: String, override val index: Int?) :
        ViewProductComponent(ComponentName.DynamicGridTitle(promotionTitle))

    data class InternalSearch(override val search: ViewProductSearch, override val index: Int?) :
        ViewProductComponent(ComponentName.InternalSearch)

    object ListDetails : ViewProductComponent(ComponentName.ListDetails)

    data class PredictiveSearch(override val search: ViewProductSearch, override val index: Int?) :
        ViewProductComponent(ComponentName.PredictiveSearch)

    data class RecentItems(override val index: Int?) :
        ViewProductComponent(ComponentName.RecentItems)

    data class RecommendedItemCarousel(override val index: Int?) :
        ViewProductComponent(ComponentName.RecommendedItemCarousel)

    data class SaleItems(override val index: Int?) :
        ViewProductComponent(ComponentName.SaleItems)

    data class SimilarItemCarousel(override val index: Int?) :
        ViewProductComponent(ComponentName.SimilarItemCarousel)

    data class StartMyCart(override val index: Int?) :
        ViewProductComponent(ComponentName.StartMyCart)

    data class StartMyList(override val index: Int?) :
        ViewProductComponent(ComponentName.StartMyList)

    data class SuggestedForYou(override val index: Int?) :
        ViewProductComponent(ComponentName.SuggestedForYou)

    data class WayfinderSearch(val wayfinderSearch: ViewProductSearch, override val index: Int?) :
        ViewProductComponent(ComponentName.WayfinderSearch) {
        override val search: ViewProductSearch get() = wayfinderSearch
    }

    /**
     * A weekly ad item, and the search of the ad it was found with, if any.
     */
    data class WeeklyAd(
        val weeklyAd: ViewProductAd,
        override val index: Int?,
        override val search: ViewProductSearch? = null
    ) : ViewProductComponent(ComponentName.WeeklyAd) {
        override val ad: ViewProductAd get() = weeklyAd
    }

    /**
     * A weekly ad item found by searching the ad, at [placement] in the results when known.
     */
    data class WeeklyAdSearch(
        val viewAd: ViewProductAd,
        val viewSearch: ViewProductSearch,
        val placement: Int? = null
    ) : ViewProductComponent(ComponentName.WeeklyAdSearch) {
        override val ad: ViewProductAd get() = viewAd
        override val search: ViewProductSearch get() = viewSearch
        override val index: Int? get() = placement
    }
}
