package com.taltelin.mobile.digitalcoupons.domain

/**
 * The kind of a coupon. The name is what the coupon table stores in its type column.
 */
enum class CouponType {
    /** A digital coupon applied at checkout. */
    STANDARD,

    /** A cash back deal, paid out to the customer's cash back balance. */
    CASH_BACK;

    companion object {
        /**
         * The type stored as [name]; an unknown or missing value is a standard coupon.
         */
        @JvmStatic
        fun fromName(name: String?): CouponType = values().firstOrNull { it.name == name } ?: STANDARD
    }
}
