package com.taltelin.mobile.coupon.list.model

/**
 * How the qualifying products of a coupon are shown.
 */
enum class QualifyingProductType {
    /** In a horizontal product carousel inside the coupon. */
    CAROUSEL,

    /** As a list below the coupon. */
    LIST
}
