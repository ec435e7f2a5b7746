package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsAddToCartCoupon
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithProducts
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.modality.ModalityType

/**
 * A qualifying product of a coupon was added to the cart from a coupon page.
 *
 * @param scopeProductForFriendsAndFamily the page the product was added from.
 * @param data where the coupons came from (search, category).
 * @param position the place of the coupon in its list.
 * @param item whether this was the product's first add to the cart.
 * @param activeModality the modality the product was added for.
 * @param fulfillableBasketId the id of the cart's fulfillable basket.
 * @param cartSellers the quantity added.
 */
data class AddToCartDomainCouponScenario(
    val scopeProductForFriendsAndFamily: AnalyticsScopeWithProducts,
    val data: CouponAnalytics,
    val product: CartProduct,
    val coupon: BaseCoupon,
    val position: Position,
    val item: Boolean,
    val activeModality: ModalityType,
    val fulfillableBasketId: String,
    val cartSellers: Int
) : Scenario {
    override val parameters: Map<String, Any?>
        get() = AddToCartScenario(
            addToCartComponentName = scopeProductForFriendsAndFamily.addToCartComponentName,
            addToCartPageName = scopeProductForFriendsAndFamily.pageName,
            addToCartProduct = listOf(
                product.addToCartAnalyticProduct(
                    initialAdd = item,
                    eventName = ProductMegaEvent.IsNotFromMegaEvent,
                    currentModality = activeModality,
                    selectedModality = activeModality,
                    quantity = cartSellers,
                    recipe = ProductRecipe.IsNotRecipe,
                    selectedCategory = data.categoryName
                )
            ),
            addToCartBasketIDType = activeModality.toFulfillmentBasketIDType(fulfillableBasketId),
            addToCartSearch = AddToCartSearch.IsNotFromSearch,
            addToCartFilter = AddToCartFilter.IsNotFromFilter,
            addToCartPostOrder = AddToCartPostOrder.IsNotFromPostOrder,
            addToCartCoupon = listOf(coupon.toAnalyticsAddToCartCoupon()),
            index = position.oneBasedPosition
        ).parameters
}
