/*
 * Wraps the actionState property of one CouponActionsView as a bound, mutable property reference,
 * so code that takes a KMutableProperty0 can read and write that view's action state through get
 * and set.
 */
package com.taltelin.mobile.coupon.details.view

import com.taltelin.mobile.coupon.common.model.CouponActionState
import com.taltelin.mobile.coupon.common.view.CouponActionsView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CouponDetailViewActionStateReference(view: CouponActionsView) : MutablePropertyReference0Impl(
    view,
    CouponActionsView::class.java,
    "actionState",
    "getActionState()Lcom/taltelin/mobile/coupon/common/model/CouponActionState;",
    0
) {
    override fun get(): Any? = (receiver as CouponActionsView).actionState

    /**
     * The cast accepts only a CouponActionState, so a null or any other value throws before the
     * view is touched.
     */
    override fun set(value: Any?) {
        (receiver as CouponActionsView).actionState = value as CouponActionState
    }
}
