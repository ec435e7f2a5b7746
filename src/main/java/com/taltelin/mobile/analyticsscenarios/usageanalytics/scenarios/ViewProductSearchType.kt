package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue

/**
 * How the search a product was viewed from was made, with its term. Each subtype fixes the search
 * type reported.
 */
sealed class ViewProductSearchType(val term: String, val type: KeyValue) {

    data class Natural(val searchTerm: String) :
        ViewProductSearchType(searchTerm, AnalyticsObject.SearchType.Natural)

    data class Historical(val searchTerm: String) :
        ViewProductSearchType(searchTerm, AnalyticsObject.SearchType.Historical)

    data class Predictive(val searchTerm: String) :
        ViewProductSearchType(searchTerm, AnalyticsObject.SearchType.Predictive)

    data class MktgAttribute(val searchTerm: String) :
        ViewProductSearchType(searchTerm, AnalyticsObject.SearchType.MktgAttribute)

    /**
     * A scan has no typed text, so every scan reports this same fixed term.
     */
    object Scan : ViewProductSearchType("user scanned item", AnalyticsObject.SearchType.Scan)
}
