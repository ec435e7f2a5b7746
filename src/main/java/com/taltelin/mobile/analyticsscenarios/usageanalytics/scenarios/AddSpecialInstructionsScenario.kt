/*
 * Reports special instructions written for cart products as a Scenario, always under the
 * ProductDetails component. Each product builder is turned into a map of entries through build()
 * and its parameters. The maps are then wrapped together as one ProductsArray entry.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build

/**
 * The customer wrote special instructions for cart products on the product details.
 */
data class AddSpecialInstructionsScenario(
    @JvmField val pageName: AnalyticsPageName,
    val addSpecialInstructionsProduct: List<ProductValueBuilder.AddSpecialInstructionsProduct>
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.AddSpecialInstructions
    @JvmField val usage = UsageContext.AddSpecialInstructions
    @JvmField val component = ComponentName.ProductDetails
    /**
     * Evaluated once at construction, in list order, so later changes to the builders are not
     * reflected. An empty list yields an empty array rather than a missing entry.
     */
    @JvmField val productsArray =
        AnalyticsKey.ProductsArray(addSpecialInstructionsProduct.map { it.build().parameters })
}
