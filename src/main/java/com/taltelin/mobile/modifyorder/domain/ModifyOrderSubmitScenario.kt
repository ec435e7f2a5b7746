/*
 * ModifyOrderSubmitScenario exposes the submit event's fields as @JvmField properties, all set
 * once when it is constructed. The fixed fields give the schema version, event, usage and
 * component, and the rest are derived from the four constructor values.
 * ModifyOrderScenarios.sendOrderCompleteAnalytic builds it and hands it to the analytics manager.
 */
package com.taltelin.mobile.modifyorder.domain

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build
import com.taltelin.mobile.util.StringUtil

/**
 * A modified order was submitted: the order's items as they now stand, its basket and its order
 * id, reported as a submit-order event of the modify-order component.
 */
data class ModifyOrderSubmitScenario(
    @JvmField val pageName: AnalyticsPageName,
    val products: List<ProductValueBuilder.ModifyOrderProduct>,
    val basketIdValue: String,
    val orderId: String
) : Scenario {
    /**
     * The schema version is the same for every instance of this event.
     */
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.SubmitOrder
    @JvmField val usage = UsageContext.SubmitOrder
    @JvmField val component = ComponentName.ModifyOrder
    /**
     * Each product is built into its parameter map here, once at construction, not again when the
     * scenario is read.
     */
    @JvmField val productsArray = AnalyticsKey.ProductsArray(products.map { it.build().parameters })
    @JvmField val basketId = AnalyticsKey.BasketId(basketIdValue)
    /**
     * The order id goes through StringUtil.encodeIdString before it is sent; a null result becomes
     * an empty string.
     */
    @JvmField val order = AnalyticsKey.OrderId(StringUtil.encodeIdString(orderId).orEmpty())
}
