package com.taltelin.mobile.digitalcoupons.model.state

import com.taltelin.mobile.commons.coupon.domains.QualifyingProductsState
import com.taltelin.mobile.coupon.common.model.CouponExpansionState
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.digitalcoupons.domain.Coupon

/**
 * A coupon of a coupon list with everything its view shows besides the coupon itself.
 *
 * @property qualifyingProductState the coupon's products, when they were asked for.
 * @property state where the coupon stands for the customer (clipped, pending, ...).
 * @property forceLoading whether the action shows a spinner regardless of [state] (the coupons
 *   are being loaded).
 * @property rootContentDescription what accessibility reads for the coupon.
 * @property feedbackMessage the outcome of the last action on the coupon, if any.
 * @property feedbackPositive whether [feedbackMessage] reports a success.
 * @property legalCode the legal text shown with the coupon's fine print.
 */
data class StatefulCoupon(
    val coupon: Coupon,
    val qualifyingProductState: QualifyingProductsState?,
    val state: CouponState,
    val forceLoading: Boolean,
    val rootContentDescription: String?,
    val feedbackMessage: String?,
    val feedbackPositive: Boolean,
    val expansionState: CouponExpansionState?,
    val legalCode: String?
)
