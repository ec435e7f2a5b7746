package com.taltelin.mobile.digitalcoupons.utils

/**
 * An action on the coupon shown on a product card, reported to analytics by
 * [ProductCouponAnalyticActionManager].
 *
 * @property message the error text of an [ERROR], set by whoever reports it.
 */
enum class ProductCouponAnalyticAction(var message: String? = null) {
    /** The "see more" link to the coupons page. */
    SEE_MORE,

    /** The coupon's details were opened. */
    COUPON_VIEW_DETAIL,

    /** The coupon was loaded to the card. */
    LOAD,

    /** Loading or removing the coupon failed. */
    ERROR
}
