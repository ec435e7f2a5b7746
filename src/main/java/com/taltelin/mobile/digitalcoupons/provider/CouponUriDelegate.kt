package com.taltelin.mobile.digitalcoupons.provider

import com.taltelin.mobile.digitalcoupons.domain.Coupon

/**
 * One coupon by its id (the URI's last path segment).
 */
class CouponUriDelegate : CouponRowUriDelegate(Coupon.COLUMN_COUPON_ID)
