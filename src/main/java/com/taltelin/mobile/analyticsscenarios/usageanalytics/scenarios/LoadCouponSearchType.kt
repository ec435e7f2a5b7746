/*
 * Describes how the search a coupon was loaded from was made: each case pairs the text reported as
 * the search term with the search type it is reported under, and text searches carry the
 * customer's own term.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue

sealed class LoadCouponSearchType(val term: String, val type: KeyValue) {

    data class Natural(val searchTerm: String) :
        LoadCouponSearchType(searchTerm, AnalyticsObject.SearchType.Natural)

    data class Historical(val searchTerm: String) :
        LoadCouponSearchType(searchTerm, AnalyticsObject.SearchType.Historical)

    data class Predictive(val searchTerm: String) :
        LoadCouponSearchType(searchTerm, AnalyticsObject.SearchType.Predictive)

    /**
     * A scan has no typed term, so this fixed text is reported in its place.
     */
    object Scan : LoadCouponSearchType("user scanned item", AnalyticsObject.SearchType.Scan)

    data class MktgAttribute(val searchTerm: String) :
        LoadCouponSearchType(searchTerm, AnalyticsObject.SearchType.MktgAttribute)
}
