package com.taltelin.mobile.coupon.list.view

import com.taltelin.mobile.coupon.list.model.CouponPage

/**
 * The analytics page of the coupon group screen ([CouponGroupFragment]).
 */
internal object CouponGroupPageInitializer : CouponPage.ToaCouponsList()
