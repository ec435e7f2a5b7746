/*
 * Holds the analytics data for the first add-all-to-cart event as a data class implementing
 * Scenario. The caller passes the component, page, basket ID type, eligible and ineligible counts,
 * and product and coupon builders. Each public field is computed once, at construction, from those
 * inputs into an AnalyticsKey or related value. The order ID is added only for the order-details
 * component.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build

/**
 * As a data class, its equals, hashCode and copy use only the seven constructor properties, and
 * copy re-runs every derived initializer below.
 */
data class AddAllToCart1Scenario(
    val componentName: AddAllToCartComponentName,
    @JvmField val pageName: AnalyticsPageName,
    val basketIDType: BasketIDType,
    val listToCartEligible: Int,
    val listToCartIneligible: Int,
    val products: List<ProductValueBuilder.AddToCartProduct>,
    val coupons: List<CouponValueBuilder.AddToCartCoupon>,
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.1")
    @JvmField val component: ComponentName = componentName.value
    @JvmField val eventName = EventName.AddAllToCart1
    @JvmField val listToCartEligibleValue = AnalyticsKey.ListToCartEligible(listToCartEligible)
    @JvmField val listToCartIneligibleValue = AnalyticsKey.ListToCartIneligible(listToCartIneligible)
    @JvmField val basketId: KeyValue = basketIDType.toAnalyticsKeyValue()
    @JvmField val usageContext = UsageContext.AddAllToCart1
    @JvmField val myAction = AnalyticsKey.MyAction(usageContext.value)
    /**
     * Initializers run top to bottom, and getKPM reads only products, a constructor property
     * already set here; one monetized product among many gives true, and an empty list gives
     * false.
     */
    @JvmField val kpmValue = AnalyticsKey.KPM(getKPM())
    /**
     * Each product builder is built and only its parameters are kept, in list order; an empty list
     * gives an empty array.
     */
    @JvmField val productsArray = AnalyticsKey.ProductsArray(products.map { it.build().parameters })
    @JvmField val couponsArray = AnalyticsKey.CouponsArray(coupons.map { it.build().parameters })
    /**
     * Wraps the orderId of an OrderDetails component; any other component case gives null.
     */
    @JvmField val orderId: AnalyticsKey.OrderId? =
        (componentName as? AddAllToCartComponentName.OrderDetails)?.let {
            AnalyticsKey.OrderId(it.orderId)
        }

    // True when any product in the list is monetized.
    private fun getKPM(): Boolean = products.any { it.isMonetized is ProductKPM.IsMonetized }
}
