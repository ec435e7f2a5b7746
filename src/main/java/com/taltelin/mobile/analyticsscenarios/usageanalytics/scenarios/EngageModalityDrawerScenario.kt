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
 * The customer used a product's modality drawer: opened it from [componentName], or chose a
 * modality in it.
 *
 * @param itemIndex The 1-based position of the product in its list, when it has one.
 */
data class EngageModalityDrawerScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ComponentName,
    @JvmField val usage: UsageContext,
    val products: List<ProductValueBuilder.EngageModalityDrawerProduct>,
    val itemIndex: Int?
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.EngageModalityDrawer
    @JvmField val productsArray = AnalyticsKey.ProductsArray(products.map { it.build().parameters })
    @JvmField val index: AnalyticsKey.Index? = itemIndex?.let { AnalyticsKey.Index(it.toString()) }
}
