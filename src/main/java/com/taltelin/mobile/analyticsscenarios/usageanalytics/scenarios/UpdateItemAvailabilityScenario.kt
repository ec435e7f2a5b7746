/*
 * Records the removal of unavailable items from a cart as analytics values. The constructor takes
 * the page, a component wrapper, the remaining products, the basket id and three counts. The body
 * turns these into keyed values when the object is created. Each product builder is built and its
 * parameters collected, the basket id goes through StringUtil.encodeIdString, and the counts are
 * wrapped unchanged.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.StringUtil
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build

/**
 * Unavailable items were removed from the cart, leaving [productList].
 *
 * @param falloutNum How many items were removed.
 * @param originalItemNum How many items the cart had before.
 * @param updatedItemNum How many items the cart has now.
 */
data class UpdateItemAvailabilityScenario(
    @JvmField val pageName: AnalyticsPageName,
    val component: UpdateItemAvailabilityComponent,
    val productList: List<ProductValueBuilder.UpdateItemAvailabilityProduct>,
    val basketId: String,
    val falloutNum: Int,
    val originalItemNum: Int,
    val updatedItemNum: Int
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.UpdateItemAvailability
    @JvmField val usage = UsageContext.UpdateItemAvailability
    @JvmField val componentName: ComponentName = component.value
    /**
     * Builds every product builder once, at construction, in list order. An empty productList
     * gives an empty ProductsArray, not null.
     */
    @JvmField val productsArray = AnalyticsKey.ProductsArray(productList.map { it.build().parameters })
    /**
     * The raw id stays in basketId; only the encoded form is reported.
     */
    @JvmField val basket = AnalyticsKey.BasketId(StringUtil.encodeIdString(basketId))
    /**
     * The three counts are wrapped as given and not compared with one another or with
     * productList's size.
     */
    @JvmField val fallout = AnalyticsKey.FalloutNumber(falloutNum)
    @JvmField val originalItems = AnalyticsKey.OriginalItemNumber(originalItemNum)
    @JvmField val updatedItems = AnalyticsKey.UpdatedItemNumber(updatedItemNum)
}
