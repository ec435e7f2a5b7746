package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue

/**
 * How an internal search was made; [value] is the search type reported for it. A predictive
 * search also reports the suggestion that was chosen, its kind and its position.
 */
sealed class InternalSearchType(val value: KeyValue) {

    object Natural : InternalSearchType(AnalyticsObject.SearchType.Natural)

    object Historical : InternalSearchType(AnalyticsObject.SearchType.Historical)

    object Scan : InternalSearchType(AnalyticsObject.SearchType.Scan)

    object List : InternalSearchType(AnalyticsObject.SearchType.Natural)

    /**
     * A predictive search whose chosen suggestion is not known.
     */
    object PredictiveSearch : InternalSearchType(AnalyticsObject.SearchType.Predictive)

    /**
     * @param previousSearchTerm The suggestion the customer chose.
     * @param itemIndex The chosen suggestion's position.
     */
    class Predictive(
        val predictiveOption: PredictiveOption,
        previousSearchTerm: String,
        val itemIndex: Int
    ) : InternalSearchType(AnalyticsObject.SearchType.Predictive) {
        val predictiveChoice: String = previousSearchTerm
    }
}
