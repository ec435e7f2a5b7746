/*
 * Wraps the isActionLoading flag of one CouponActionsView as a bound, mutable property reference,
 * so the loading state can be read and written on that view.
 */
package com.taltelin.mobile.coupon.details.view

import com.taltelin.mobile.coupon.common.view.CouponActionsView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CouponDetailViewIsActionLoadingReference(view: CouponActionsView) : MutablePropertyReference0Impl(
    view,
    CouponActionsView::class.java,
    "isActionLoading",
    "isActionLoading()Z",
    0
) {
    override fun get(): Any? = (receiver as CouponActionsView).isActionLoading

    /**
     * Only a Boolean passes the cast; a null or any other value throws and nothing is written.
     */
    override fun set(value: Any?) {
        (receiver as CouponActionsView).isActionLoading = value as Boolean
    }
}
