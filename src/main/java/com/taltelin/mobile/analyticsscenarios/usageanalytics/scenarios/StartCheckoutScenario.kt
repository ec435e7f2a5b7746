/*
 * Records the start of checkout. It carries the cart's products, the optional fulfillment basket,
 * and the count of items that cannot be fulfilled. The component comes from a
 * StartCheckoutComponent, and the products are built into one products array. The basket supplies
 * two key/value items through its conversion methods.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build

/**
 * The customer started checking out, with the cart's products and basket.
 *
 * @param falloutNum How many cart items cannot be fulfilled.
 */
data class StartCheckoutScenario(
    val component: StartCheckoutComponent,
    @JvmField val pageName: AnalyticsPageName,
    val productList: List<ProductValueBuilder.StartCheckoutProduct>,
    val basketIDType: FulfillmentBasketIDType?,
    val falloutNum: Int
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.2")
    @JvmField val event = EventName.StartCheckout
    @JvmField val usage = UsageContext.StartCheckout
    @JvmField val componentName: ComponentName = component.value
    /**
     * Each product's build runs here, once per product and in list order, when the scenario is
     * constructed.
     */
    @JvmField val productsArray = AnalyticsKey.ProductsArray(productList.map { it.build().parameters })
    /**
     * With no basket type, both basketId and fulfillmentMethod are null. With one, both are
     * derived from the same instance.
     */
    @JvmField val basketId: KeyValue? = basketIDType?.toBasketIdAnalyticsKeyValue()
    @JvmField val fulfillmentMethod: KeyValue? = basketIDType?.toFulfillmentMethodKeyValue()
    /**
     * The count is passed on as given, so zero means no item is reported as unfulfillable.
     */
    @JvmField val fallout = AnalyticsKey.FalloutNumber(falloutNum)
}
