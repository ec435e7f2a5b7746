/*
 * Builds the search and filter parts of coupon analytics events from an optional search term and
 * search type. Each builder returns an IsFromSearch or IsFromFilter value only when its required
 * inputs are non-null, and otherwise returns IsNotFromSearch, IsNotFromFilter or null. The search
 * type is translated per event through the extension functions of CouponSearchTypeMapper.
 */
package com.taltelin.mobile.coupon.analytics.mapper

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.SearchType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearch

object CouponAnalyticsSearchMapper {
    /**
     * The only filter option ever reported; a filter's choices are the search term itself.
     */
    private const val FILTER_OPTION_SEARCH_COUPONS = "search coupons"

    fun getSearchCouponsFilterOptions() = listOf(FILTER_OPTION_SEARCH_COUPONS)
    fun buildSearchCouponsFilterChoices(term: String) = listOf(term)

    /**
     * Both term and searchType must be non-null for an IsFromSearch result; if either is null the
     * event is reported as not from search, and productSearchId is then dropped.
     */
    fun buildViewCouponSearch(
        term: String?,
        searchType: SearchType?,
        productSearchId: String? = null
    ): ViewCouponSearch = if (term == null || searchType == null) {
        ViewCouponSearch.IsNotFromSearch
    } else {
        ViewCouponSearch.IsFromSearch(
            searchType = with(CouponSearchTypeMapper) {
                searchType.toViewCouponSearchType(term)
            },
            productSearchId = productSearchId
        )
    }

    fun buildLoadCouponSearch(
        term: String?,
        searchType: SearchType?,
        productSearchId: String? = null
    ): LoadCouponSearch = if (term == null || searchType == null) {
        LoadCouponSearch.IsNotFromSearch
    } else {
        LoadCouponSearch.IsFromSearch(
            searchType = with(CouponSearchTypeMapper) {
                searchType.toLoadCouponSearchType(term)
            },
            productSearchId = productSearchId
        )
    }

    /**
     * The nested let calls give the same rule as the if/else above: both values non-null gives
     * IsFromSearch, otherwise IsNotFromSearch. Here productSearchId travels inside the search type
     * rather than beside it.
     */
    fun buildAddToListSearch(
        term: String?,
        searchType: SearchType?,
        productSearchId: String? = null
    ): AddToListSearch = term?.let { nnTerm -> searchType?.let { nnSearchType ->
            AddToListSearch.IsFromSearch(
                addToListSearchType = with(CouponSearchTypeMapper) {
                    nnSearchType.toAddToListSearchType(nnTerm, productSearchId)
                }
            )
    } } ?: AddToListSearch.IsNotFromSearch

    /**
     * productSearchId sits next to the search type here, as in the view and load builders.
     */
    fun buildAddToCartSearch(
        term: String?,
        searchType: SearchType?,
        productSearchId: String? = null
    ): AddToCartSearch = term?.let { nnTerm -> searchType?.let { nnSearchType ->
            AddToCartSearch.IsFromSearch(
                productSearchId = productSearchId,
                addToCartSearchType = with(CouponSearchTypeMapper) { nnSearchType.toAddToCartSearchType(nnTerm) }
            )
    } } ?: AddToCartSearch.IsNotFromSearch

    /**
     * Unlike the other search builders, this returns null instead of a not-from-search value when
     * term or searchType is null.
     */
    fun buildViewProductSearch(
        term: String?,
        searchType: SearchType?,
        productSearchId: String? = null
    ): ViewProductSearch? = term?.let { nnTerm -> searchType?.let { nnSearchType ->
            ViewProductSearch(
                productSearchId,
                with(CouponSearchTypeMapper) { nnSearchType.toViewProductSearchType(nnTerm) }
            )
    } }

    /**
     * Both of these return null for a null term; for term "milk" they give ["milk"] and ["search
     * coupons"].
     */
    fun buildViewProductFilterChoices(
        term: String?
    ) = term?.let { buildSearchCouponsFilterChoices(it) }
    fun buildViewProductFilterOptions(term: String?) = term?.let { getSearchCouponsFilterOptions() }

    /**
     * A non-null term such as "milk" gives IsFromFilter(["milk"], ["search coupons"]), and a null
     * term gives IsNotFromFilter. Each branch builds a one-element list, so first() always has an
     * element to return.
     */
    fun buildAddToListFilter(
        term: String?
    ): AddToListFilter = (term?.let { buildSearchCouponsFilterChoices(it) }?.let {
        listOf(AddToListFilter.IsFromFilter(buildSearchCouponsFilterChoices(term),
            getSearchCouponsFilterOptions())) } ?: listOf(AddToListFilter.IsNotFromFilter)).first()

    /**
     * Same filter rule as buildAddToListFilter, producing the add-to-cart filter types.
     */
    fun buildAddToCartFilter(
        term: String?
    ): AddToCartFilter = (term?.let { buildSearchCouponsFilterChoices(it) }?.let {
        listOf(AddToCartFilter.IsFromFilter(buildSearchCouponsFilterChoices(term),
            getSearchCouponsFilterOptions())) } ?: listOf(AddToCartFilter.IsNotFromFilter)).first()
}
