/*
 * Wraps the isActionEnabled flag of one CouponActionsView as a bound, mutable property reference
 * that reads and writes the flag on that single view.
 */
package com.taltelin.mobile.coupon.details.view

import com.taltelin.mobile.coupon.common.view.CouponActionsView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CouponDetailViewIsActionEnabledReference(view: CouponActionsView) : MutablePropertyReference0Impl(
    view,
    CouponActionsView::class.java,
    "isActionEnabled",
    "isActionEnabled()Z",
    0
) {
    override fun get(): Any? = (receiver as CouponActionsView).isActionEnabled

    /**
     * A null or non-Boolean value fails this cast and throws, and the view keeps its old flag.
     */
    override fun set(value: Any?) {
        (receiver as CouponActionsView).isActionEnabled = value as Boolean
    }
}
