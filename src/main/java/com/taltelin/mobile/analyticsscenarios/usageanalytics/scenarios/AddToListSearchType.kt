package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue

/**
 * How the search an entry was added to a shopping list from was made, with its term and, for a
 * product search, its search id. Each subtype fixes the search type reported.
 */
sealed class AddToListSearchType(val term: String, val searchId: String?, val type: KeyValue) {

    data class Natural(val searchTerm: String, val productSearchId: String?) :
        AddToListSearchType(searchTerm, productSearchId, AnalyticsObject.SearchType.Natural)

    data class Historical(val searchTerm: String, val productSearchId: String?) :
        AddToListSearchType(searchTerm, productSearchId, AnalyticsObject.SearchType.Historical)

    data class Predictive(val searchTerm: String, val productSearchId: String?) :
        AddToListSearchType(searchTerm, productSearchId, AnalyticsObject.SearchType.Predictive)

    data class MktgAttribute(val searchTerm: String, val productSearchId: String?) :
        AddToListSearchType(searchTerm, productSearchId, AnalyticsObject.SearchType.MktgAttribute)

    /**
     * A search of the shopping list.
     */
    data class List(val searchTerm: String, val productSearchId: String?) :
        AddToListSearchType(searchTerm, productSearchId, AnalyticsObject.SearchType.Natural)

    /**
     * A scan has no typed text, so every scan reports this same fixed term.
     */
    object Scan : AddToListSearchType("user scanned item", null, AnalyticsObject.SearchType.Scan)
}
