package com.taltelin.mobile.digitalcoupons.domain

/**
 * A coupon category with the number of coupons in it, as the category list shows it.
 */
data class CouponCategory(val name: String, val couponCount: Int) {

    companion object {
        /** Content path of the coupon categories. */
        const val CONTENT_PATH_COUPON_CATEGORIES = "${CouponContentUri.CONTENT_ROOT}/categories"
    }
}
