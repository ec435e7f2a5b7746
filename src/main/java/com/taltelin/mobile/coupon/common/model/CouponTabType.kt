package com.taltelin.mobile.coupon.common.model

/**
 * The tabs of the coupons screen.
 */
enum class CouponTabType {
    /** Every coupon that can be clipped. */
    AllCoupons,

    /** The coupons on the customer's card. */
    MyCoupons,

    /** Every cash back deal that can be loaded. */
    CashBackDeals,

    /** The cash back deals on the customer's card. */
    LoadedDeals
}
