package com.taltelin.mobile.components.recyclerview

import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction

/**
 * Told what happens to the most relevant coupon shown on a product card: its analytics actions
 * (clip, view, ...) and its expansion or collapse, by the card's adapter position.
 */
interface MostRelevantCouponActionListener {

    fun onCouponAnalyticsAction(position: Int, action: ProductCouponAnalyticAction)

    fun onCouponExpandCollapse(position: Int)
}
