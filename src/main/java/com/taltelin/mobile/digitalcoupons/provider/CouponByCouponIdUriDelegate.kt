package com.taltelin.mobile.digitalcoupons.provider

import com.taltelin.mobile.digitalcoupons.domain.Coupon

/**
 * One coupon by its coupon number (the URI's last path segment).
 */
class CouponByCouponIdUriDelegate : CouponRowUriDelegate(Coupon.COLUMN_TALTELIN_ID)
