/*
 * Builds the key/value items for an in-store scan event from a page name and a list of scanned
 * products. Each field is computed once, when the object is constructed. @JvmField exposes each
 * field to Java callers as a plain public field. The product list becomes one products-array item,
 * and each product's parameters come from its own build call, in list order.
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
 * The customer scanned products in the store.
 */
data class ScanItemScenario(
    @JvmField val pageName: AnalyticsPageName,
    val scanItemProduct: List<ProductValueBuilder.ScanItemProduct>
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.1")
    @JvmField val event = EventName.ScanItem
    @JvmField val usage = UsageContext.ScanItem
    @JvmField val component = ComponentName.ScanItem
    /**
     * An empty scan list gives an empty products array, not null.
     */
    @JvmField val productsArray = AnalyticsKey.ProductsArray(scanItemProduct.map { it.build().parameters })
}
