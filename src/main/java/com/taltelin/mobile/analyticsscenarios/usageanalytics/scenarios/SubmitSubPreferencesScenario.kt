/*
 * Records the customer submitting substitution choices for an order, with the substitution
 * component fixed. The chosen products are built into one products array, and the total
 * substitution count is passed through. The order id goes through StringUtil.encodeIdString before
 * it becomes the order item.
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
 * The customer submitted their answers to an order's substitutions.
 *
 * @param allSubsCount How many substitutions the order has.
 */
data class SubmitSubPreferencesScenario(
    @JvmField val pageName: AnalyticsPageName,
    val products: List<ProductValueBuilder.SubmitSubPreferencesProduct>,
    val allSubsCount: Int,
    val orderId: String
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.SubmitSubPreferences
    @JvmField val usage = UsageContext.SubmitSubPreferences
    @JvmField val component = ComponentName.Substitutions
    @JvmField val productsArray = AnalyticsKey.ProductsArray(products.map { it.build().parameters })
    /**
     * Nothing ties this count to the size of the products list; the two are separate inputs.
     */
    @JvmField val numberOfSubs = AnalyticsKey.NumberOfSubstitutions(allSubsCount)
    /**
     * The id is encoded first, unlike RxSubmitOrderScenario, which stores its order id as given.
     */
    @JvmField val order = AnalyticsKey.OrderId(StringUtil.encodeIdString(orderId))
}
