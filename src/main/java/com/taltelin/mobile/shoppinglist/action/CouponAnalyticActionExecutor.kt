/*
 * Turns shopping-list coupon interactions into analytics calls. Coupon info for a most-relevant
 * coupon is built by a shared utility. Each event pairs a fulfillable-basket analytic carrying the
 * item's position with a minimal product built from the list item, and is sent under the shopping
 * list details page scope.
 */
package com.taltelin.mobile.shoppinglist.action

import com.taltelin.mobile.analytics.events.util.CouponAnalyticUtil
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.shoppinglist.domain.ProductShoppingListItem
import javax.inject.Inject

class CouponAnalyticActionExecutor @Inject constructor(
    private val productCouponAnalyticActionManager: ProductCouponAnalyticActionManager
) : CouponAnalyticAction {
    /**
     * Passes the possibly null coupon straight to the utility and adds no logic of its own.
     */
    override fun buildCouponAnalyticInfo(mostRelevantCoupon: MostRelevantCoupon?): List<CouponValueBuilder.AddToListCoupon>? =
        CouponAnalyticUtil.buildCouponAnalyticInfo(mostRelevantCoupon)

    override fun sendCouponAnalyticsEvent(
        shoppingListItem: ProductShoppingListItem,
        position: Int,
        action: ProductCouponAnalyticAction
    ) {
        val analytic = ProductAnalytic.Builder()
            .withItemPosition(position)
            .withBasketType(BasketType.FULFILLABLE)
            .build()

        // The product sent is a fresh EnrichedProduct holding only the list item's coupon details,
        // UPC and product title; its other fields keep their defaults.
        productCouponAnalyticActionManager.sendAnalyticEvent(
            analyticsScope = CouponPage.ShoppingListDetails,
            action = action,
            product = EnrichedProduct().apply {
                couponDetails = shoppingListItem.couponDetails
                upc = shoppingListItem.upc
                title = shoppingListItem.product.title
            },
            productAnalytic = analytic,
            position = position
        )
    }
}
