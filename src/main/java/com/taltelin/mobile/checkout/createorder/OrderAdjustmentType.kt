package com.taltelin.mobile.checkout.createorder

/**
 * Kinds of adjustment applied to an order's item total.
 */
enum class OrderAdjustmentType {
    /** A saving: promotion, coupon or waived fee; stored as a negative amount. */
    PROMO,

    /** A service or delivery fee. */
    FEE,

    /** Sales tax. */
    TAX
}
