package com.taltelin.mobile.coupon.list.model

/**
 * A page listing coupons: it reports coupons being viewed.
 */
interface AnalyticsScopeWithCoupons : AnalyticsScopeWithViewCoupon
