package com.taltelin.mobile.commons.service

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.facets.Reports
import com.taltelin.bedrock.telemetry.recordNamed

/**
 * Records the product searches the app runs (what kind, for what, how many results), for the
 * app's telemetry.
 */
class ProductSearchEventHelper {

    /**
     * Records one search: its [searchType] code (see the search screens' search types), the
     * [searchTerm] and how many products were found.
     */
    fun recordSearchEvent(searchType: Int, searchTerm: String, foundCount: Int) {
        Telemetry.recordNamed(
            EVENT_NAME,
            Reports.String.Facet("type=$searchType"),
            Reports.String.Facet("term=$searchTerm"),
            Reports.String.Facet("found=$foundCount")
        )
    }

    private companion object {
        const val EVENT_NAME = "productSearch"
    }
}
