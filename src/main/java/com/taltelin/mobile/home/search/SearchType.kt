package com.taltelin.mobile.home.search

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearchType

/**
 * The kind of search a product list came from. Screens pass it around as its Int event code
 * ([toCficEventSearchType]); [fromCficSearchEvent] turns a code back into the type.
 */
enum class SearchType(private val cficEventCode: Int) {
    NATURAL_SEARCH(1),
    PREDICTIVE_SEARCH(2),
    HISTORICAL_SEARCH(3),
    SCAN_SEARCH(4),
    FILTER_SEARCH(5),
    ESPOT_SEARCH(6),
    MARKETING_ATTRIBUTE_SEARCH(7),
    CATEGORY_SEARCH(8);

    fun toCficEventSearchType(): Int = cficEventCode

    /**
     * The component the scenarios of this kind of search (e.g. a subcomponent limit alert) are
     * reported under, following [getAddToListComponentName]; scans report the scanned items.
     */
    fun getScenarioComponentName(): ComponentName = when (this) {
        PREDICTIVE_SEARCH -> ComponentName.PredictiveSearch
        CATEGORY_SEARCH -> ComponentName.BrowseProducts
        SCAN_SEARCH -> ComponentName.ScannedItems
        else -> ComponentName.InternalSearch
    }

    /**
     * The component an add-to-list from this kind of search is reported under.
     */
    fun getAddToListComponentName(): AddToListComponentName = when (this) {
        PREDICTIVE_SEARCH -> AddToListComponentName.PredictiveSearch
        CATEGORY_SEARCH -> AddToListComponentName.BrowseProducts
        else -> AddToListComponentName.InternalSearch
    }

    /**
     * The search an add-to-list came from, with its term and product search id. Scan carries
     * neither.
     */
    fun getAddToListSearchType(term: String, productSearchId: String?): AddToListSearchType = when (this) {
        PREDICTIVE_SEARCH -> AddToListSearchType.Predictive(term, productSearchId)
        HISTORICAL_SEARCH -> AddToListSearchType.Historical(term, productSearchId)
        SCAN_SEARCH -> AddToListSearchType.Scan
        MARKETING_ATTRIBUTE_SEARCH -> AddToListSearchType.MktgAttribute(term, productSearchId)
        else -> AddToListSearchType.Natural(term, productSearchId)
    }

    companion object {
        /**
         * The search type of an event code, or null for a code that names none.
         */
        @JvmStatic
        fun fromCficSearchEvent(code: Int): SearchType? = values().firstOrNull { it.cficEventCode == code }
    }
}
