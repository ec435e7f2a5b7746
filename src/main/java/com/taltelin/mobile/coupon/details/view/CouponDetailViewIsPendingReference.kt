/*
 * Wraps the isPending flag of one CouponActionsView as a bound, mutable property reference, so the
 * view's pending state can be read and written.
 */
package com.taltelin.mobile.coupon.details.view

import com.taltelin.mobile.coupon.common.view.CouponActionsView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CouponDetailViewIsPendingReference(view: CouponActionsView) : MutablePropertyReference0Impl(
    view,
    CouponActionsView::class.java,
    "isPending",
    "isPending()Z",
    0
) {
    override fun get(): Any? = (receiver as CouponActionsView).isPending

    /**
     * Only a Boolean passes the cast; a null or any other value throws and nothing is written.
     */
    override fun set(value: Any?) {
        (receiver as CouponActionsView).isPending = value as Boolean
    }
}
