package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.AnalyticsProductObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.UnavailableInternalSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build

/**
 * The unavailable item a replacement search looks for, by its UPC.
 */
data class InternalSearchProduct(val unavailableItemUPC: String) {

    /**
     * The item as a reported product, naming it as the search's item reference.
     */
    fun toAnalyticsProduct(): AnalyticsProductObject = ProductValueBuilder.InternalSearchProduct(
        UnavailableInternalSearch.IsUnavailableItemSearch(unavailableItemUPC)
    ).build()
}
