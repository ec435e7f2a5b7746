package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether a coupon was viewed from search results, and which search.
 */
sealed class ViewCouponSearch {

    data class IsFromSearch(
        val searchType: ViewCouponSearchType,
        val productSearchId: String?
    ) : ViewCouponSearch()

    object IsNotFromSearch : ViewCouponSearch()
}
