package com.taltelin.mobile.digitalcoupons.provider

import com.taltelin.mobile.digitalcoupons.domain.Coupon

/**
 * The coupons of a category for a signed-in customer: the coupons not yet on the card come
 * first.
 */
class CouponCategoryAuthenticatedUriDelegate : CouponCategoryUriDelegate() {
    override val defaultOrder: String = "${Coupon.COLUMN_ADDED_TO_CARD} ASC, ${Coupon.COUPON_SORT_ORDER_BY[0]}"
}
