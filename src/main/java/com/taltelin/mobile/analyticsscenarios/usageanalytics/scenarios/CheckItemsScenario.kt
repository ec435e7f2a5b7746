/*
 * Describes checking items in a list as a Scenario, built from a page, an item index, product
 * builders and a component choice. Each input is turned into an analytics value once, when the
 * object is constructed: the index becomes an Index key, each product becomes its parameters
 * through build, and the component choice becomes its ComponentName. The schema version, event and
 * action are fixed.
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

data class CheckItemsScenario(
    @JvmField val pageName: AnalyticsPageName,
    val itemIndex: String,
    val products: List<ProductValueBuilder.CheckItemsProduct>,
    val componentName: CheckItemComponentName
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.3")
    @JvmField val event = EventName.CheckItem
    /**
     * Because the value is unwrapped from the sealed CheckItemComponentName, only ListDetails or
     * WayfinderListDetails can appear here.
     */
    @JvmField val component: ComponentName = componentName.value

    @Suppress("unused")
    @JvmField val usage = UsageContext.CheckItem
    @JvmField val myAction = AnalyticsKey.MyAction(usage.value)

    @JvmField val itemIndexValue = AnalyticsKey.Index(itemIndex)
    /**
     * Each product goes through build, and only its parameters are kept, in list order. An empty
     * product list yields a ProductsArray built from an empty list.
     */
    @JvmField val productsArray: AnalyticsKey.ProductsArray = AnalyticsKey.ProductsArray(products.map {
        build(it).parameters
    })
}
