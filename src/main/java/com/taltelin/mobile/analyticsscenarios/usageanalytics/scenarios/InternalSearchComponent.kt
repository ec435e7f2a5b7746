package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components an internal search can be made from. Every one reports how many coupons the
 * search found; product searches also report their search id, and a replacement search names the
 * unavailable item it looks for.
 */
sealed class InternalSearchComponent(val value: ComponentName) {

    abstract val searchResultsCoupons: Int

    class AllDepartmentSearch(override val searchResultsCoupons: Int) :
        InternalSearchComponent(ComponentName.AllDepartmentSearch)

    class InternalSearch(
        val productSearchId: String,
        override val searchResultsCoupons: Int
    ) : InternalSearchComponent(ComponentName.InternalSearch)

    class InternalSearchOrderAheadFresh(override val searchResultsCoupons: Int) :
        InternalSearchComponent(ComponentName.InternalSearch)

    class ListSearch(override val searchResultsCoupons: Int) :
        InternalSearchComponent(ComponentName.ListSearch)

    class PredictiveSearch(
        val productSearchId: String,
        override val searchResultsCoupons: Int
    ) : InternalSearchComponent(ComponentName.PredictiveSearch)

    class ReplacementItemSearch(
        val productSearchId: String,
        override val searchResultsCoupons: Int,
        val unavailableItemUPC: String
    ) : InternalSearchComponent(ComponentName.ReplacementItemSearch)

    class WayfinderSearch(
        val productSearchId: String,
        override val searchResultsCoupons: Int
    ) : InternalSearchComponent(ComponentName.WayfinderSearch)

    class WeeklyAd(override val searchResultsCoupons: Int) :
        InternalSearchComponent(ComponentName.WeeklyAd)

    /**
     * @param resultsPosition How many coupons the weekly ad search found.
     */
    class WeeklyAdSearch(resultsPosition: Int) : InternalSearchComponent(ComponentName.WeeklyAdSearch) {
        override val searchResultsCoupons: Int = resultsPosition
    }
}
