package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.commons.coupon.domains.QualifyingProductsState
import com.taltelin.mobile.digitalcoupons.domain.CouponType

/**
 * The coupon of a list whose qualifying products are open, with what is needed to load them
 * again.
 *
 * @property taltelinCouponNumber the coupon number the products are looked up by.
 * @property qualifyingProductUpcs the UPCs requested, null for all of the coupon's products.
 */
data class OpenQualifyingProductsData(
    val couponType: CouponType,
    val couponId: String,
    val taltelinCouponNumber: String,
    val qualifyingProductUpcs: List<String>?,
    val qualifyingProductsState: QualifyingProductsState
)
