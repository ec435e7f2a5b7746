package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.EmpathyObjectValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.MonetizationValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build

/**
 * Products were added to the cart from [addToCartComponentName] on [addToCartPageName]. The
 * search, filter and order the products were added from are reported when there was one, as are
 * the basket, the products' coupons and the 1-based [index] of the product in its list.
 *
 * @param empathy Search tagging data, when the product came from a predictive search result.
 * @param monetization The paid placements the products were shown in, if any.
 */
data class AddToCartScenario(
    val addToCartComponentName: AddToCartComponentName,
    @JvmField val addToCartPageName: AnalyticsPageName,
    val addToCartProduct: List<ProductValueBuilder.AddToCartProduct>,
    val addToCartBasketIDType: FulfillmentBasketIDType?,
    val addToCartSearch: AddToCartSearch,
    val addToCartFilter: AddToCartFilter,
    val addToCartPostOrder: AddToCartPostOrder,
    val addToCartCoupon: List<CouponValueBuilder.AddToCartCoupon>?,
    val index: Int?,
    val empathy: EmpathyObjectValueBuilder.Add2Cart? = null,
    val monetization: List<MonetizationValueBuilder>? = null
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.2.1")
    @JvmField val event = EventName.AddToCart
    @JvmField val usage = UsageContext.AddToCart
    @JvmField val component: ComponentName = addToCartComponentName.value

    @JvmField val productsArray = AnalyticsKey.ProductsArray(addToCartProduct.map { it.build().parameters })

    /**
     * Null, and not reported, when no coupons were given.
     */
    @JvmField val couponsArray: AnalyticsKey.CouponsArray? =
        addToCartCoupon?.let { coupons -> AnalyticsKey.CouponsArray(coupons.map { it.build().parameters }) }

    @JvmField val basketId: KeyValue? = addToCartBasketIDType?.toBasketIdAnalyticsKeyValue()
    @JvmField val fulfillmentMethod: KeyValue? = addToCartBasketIDType?.toFulfillmentMethodKeyValue()

    @JvmField val productSearchId: AnalyticsKey.ProductSearchId? =
        (addToCartSearch as? AddToCartSearch.IsFromSearch)?.let { AnalyticsKey.ProductSearchId(it.productSearchId) }
    @JvmField val searchTerm: AnalyticsKey.SearchTerm? =
        (addToCartSearch as? AddToCartSearch.IsFromSearch)?.let { AnalyticsKey.SearchTerm(it.addToCartSearchType.term) }
    @JvmField val searchType: KeyValue? = (addToCartSearch as? AddToCartSearch.IsFromSearch)?.addToCartSearchType?.type

    @JvmField val filterChoices: AnalyticsKey.FilterChoices? =
        (addToCartFilter as? AddToCartFilter.IsFromFilter)?.let { AnalyticsKey.FilterChoices(it.filterChoices) }
    @JvmField val filterOptions: AnalyticsKey.FilterOptions? =
        (addToCartFilter as? AddToCartFilter.IsFromFilter)?.let { AnalyticsKey.FilterOptions(it.filterOptions) }

    @JvmField val orderId: AnalyticsKey.OrderId? =
        (addToCartPostOrder as? AddToCartPostOrder.IsFromPostOrder)?.let { AnalyticsKey.OrderId(it.orderId) }

    /**
     * Reported as text, so position 2 becomes "2".
     */
    @JvmField val itemIndex: AnalyticsKey.Index? = index?.let { AnalyticsKey.Index(it.toString()) }

    @JvmField val empathyObject: AnalyticsKey.Empathy? = empathy?.let { AnalyticsKey.Empathy(it.build().parameters) }

    @JvmField val adMonetization: AnalyticsKey.AdMonetization? =
        monetization?.let { placements -> AnalyticsKey.AdMonetization(placements.map { it.build() }) }
}
