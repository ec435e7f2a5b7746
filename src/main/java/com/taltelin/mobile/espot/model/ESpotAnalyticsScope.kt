/*
 * Lists the screens where eSpots appear for analytics, each tied to the AnalyticsPageName reported
 * for that screen.
 */
package com.taltelin.mobile.espot.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName

/**
 * The ESpot analytics scope.
 *
 */
enum class ESpotAnalyticsScope(val pageName: AnalyticsPageName) {
    ShoppingList(AnalyticsPageName.CartAndList.List),
    ProductDetails(AnalyticsPageName.Products.ItemDetails),
    /**
     * The purchase list and the completed and cancelled order details each report a distinct
     * order-history page name, so they stay separate in analytics.
     */
    MyPurchasesList(AnalyticsPageName.OrderHistory.SingleViewPurchaseHistory),
    MyPurchasesDetailsCompleted(AnalyticsPageName.OrderHistory.OrderDetailsWithinPast),
    MyPurchasesDetailsCancelled(AnalyticsPageName.OrderHistory.OrderDetailsWithinCancelled),
    RecentItems(AnalyticsPageName.OrderHistory.RecentItems)
}
