package com.taltelin.mobile.digitalcoupons.domain

/**
 * Optional parts of the coupon service's answer; the name is sent in the request.
 */
enum class CouponInclusion {
    /** Cash back deals besides the coupons. */
    CASH_BACK,

    /** The customer's redeemed coupons. */
    REDEEMED_COUPONS,

    /** The ways to shop each coupon can be used with. */
    MODALITIES,

    /** The products each coupon applies to. */
    UPCS,

    /** Monetization (sponsoring) details of featured coupons. */
    MONETIZATION
}
