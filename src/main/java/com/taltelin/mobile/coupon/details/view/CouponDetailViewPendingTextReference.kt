/*
 * Wraps the pendingText property of one CouponActionsView as a bound, mutable property reference,
 * so that text can be read and written on that single view.
 */
package com.taltelin.mobile.coupon.details.view

import com.taltelin.mobile.coupon.common.view.CouponActionsView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CouponDetailViewPendingTextReference(view: CouponActionsView) : MutablePropertyReference0Impl(
    view,
    CouponActionsView::class.java,
    "pendingText",
    "getPendingText()Ljava/lang/CharSequence;",
    0
) {
    override fun get(): Any? = (receiver as CouponActionsView).pendingText

    /**
     * The cast targets a nullable CharSequence, so a null value is passed to the view as is.
     */
    override fun set(value: Any?) {
        (receiver as CouponActionsView).pendingText = value as CharSequence?
    }
}
