/*
 * Wraps the isActionIndicatorMode flag of one CouponActionsView as a bound, mutable property
 * reference, and each get or set goes straight to that view.
 */
package com.taltelin.mobile.coupon.details.view

import com.taltelin.mobile.coupon.common.view.CouponActionsView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CouponDetailViewIsActionIndicatorModeReference(view: CouponActionsView) : MutablePropertyReference0Impl(
    view,
    CouponActionsView::class.java,
    "isActionIndicatorMode",
    "isActionIndicatorMode()Z",
    0
) {
    override fun get(): Any? = (receiver as CouponActionsView).isActionIndicatorMode

    /**
     * Only a Boolean passes the cast; a null or any other value throws without changing the view.
     */
    override fun set(value: Any?) {
        (receiver as CouponActionsView).isActionIndicatorMode = value as Boolean
    }
}
