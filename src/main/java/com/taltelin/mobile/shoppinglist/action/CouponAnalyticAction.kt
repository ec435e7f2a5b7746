package com.taltelin.mobile.shoppinglist.action

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.shoppinglist.domain.ProductShoppingListItem

/**
 * Coupon analytics of the shopping list: the coupon details reported with an add to list, and the
 * events of a list item's coupon.
 */
interface CouponAnalyticAction {
    fun buildCouponAnalyticInfo(mostRelevantCoupon: MostRelevantCoupon?): List<CouponValueBuilder.AddToListCoupon>?

    fun sendCouponAnalyticsEvent(
        shoppingListItem: ProductShoppingListItem,
        position: Int,
        action: ProductCouponAnalyticAction
    )
}
