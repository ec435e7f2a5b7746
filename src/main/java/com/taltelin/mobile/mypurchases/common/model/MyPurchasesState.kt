package com.taltelin.mobile.mypurchases.common.model

import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesDetailsAnalyticScope

/**
 * The screen My Purchases shows: the order list, or the details of one order.
 */
sealed class MyPurchasesState {

    /**
     * The order list; [shouldRefresh] reloads it from the services instead of showing what is held.
     */
    data class List(val shouldRefresh: Boolean) : MyPurchasesState()

    /**
     * The details of the order [summary], opened from [analyticsData]'s screen.
     */
    data class Details(
        val summary: OrderSummary,
        val analyticsData: MyPurchasesDetailsAnalyticScope
    ) : MyPurchasesState()
}
