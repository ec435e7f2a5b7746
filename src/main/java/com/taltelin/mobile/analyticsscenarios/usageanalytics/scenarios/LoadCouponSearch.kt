package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether a coupon was loaded to the card from search results, and which search.
 */
sealed class LoadCouponSearch {

    data class IsFromSearch(
        val searchType: LoadCouponSearchType,
        val productSearchId: String?
    ) : LoadCouponSearch()

    object IsNotFromSearch : LoadCouponSearch()
}
