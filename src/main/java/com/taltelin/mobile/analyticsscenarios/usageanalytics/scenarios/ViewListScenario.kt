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
 * The customer opened a shopping list.
 *
 * @param listIndex The 1-based position of the list among the customer's lists, when known.
 * @param numberOfLists How many lists the customer has.
 * @param isDefaultList Whether the opened list is the customer's default list.
 * @param products The list's entries; null when the list is empty.
 */
data class ViewListScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ComponentName,
    @JvmField val usageContext: UsageContext,
    val listIndex: Int?,
    val numberOfLists: Int,
    val isDefaultList: Boolean,
    val products: List<ProductValueBuilder.ViewListProduct>?
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.2")
    @JvmField val event = EventName.ViewList
    @JvmField val index: AnalyticsKey.Index? = listIndex?.let { AnalyticsKey.Index(it.toString()) }
    @JvmField val lists = AnalyticsKey.NumberOfLists(numberOfLists)
    @JvmField val defaultList = AnalyticsKey.DefaultList(isDefaultList)
    @JvmField val productsArray: AnalyticsKey.ProductsArray? =
        products?.let { list -> AnalyticsKey.ProductsArray(list.map { it.build().parameters }) }
}
