/*
 * Wraps the isActionVisible flag of one CouponActionsView as a bound, mutable property reference
 * that reads and writes the flag on that single view.
 */
package com.taltelin.mobile.coupon.details.view

import com.taltelin.mobile.coupon.common.view.CouponActionsView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CouponDetailViewIsActionVisibleReference(view: CouponActionsView) : MutablePropertyReference0Impl(
    view,
    CouponActionsView::class.java,
    "isActionVisible",
    "isActionVisible()Z",
    0
) {
    override fun get(): Any? = (receiver as CouponActionsView).isActionVisible

    /**
     * Only a Boolean passes the cast; a null or any other value throws before the view changes.
     */
    override fun set(value: Any?) {
        (receiver as CouponActionsView).isActionVisible = value as Boolean
    }
}
