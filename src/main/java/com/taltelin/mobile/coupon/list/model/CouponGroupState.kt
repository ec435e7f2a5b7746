package com.taltelin.mobile.coupon.list.model

/**
 * Where the loading of a coupon group (the coupons of one promotion or category) stands.
 */
sealed class CouponGroupState {

    /** The group is being loaded. */
    object Loading : CouponGroupState()

    /** The group was loaded; its coupons are in the list. */
    object Loaded : CouponGroupState()

    /** The group could not be loaded; an error row is shown instead. */
    object Error : CouponGroupState()
}
