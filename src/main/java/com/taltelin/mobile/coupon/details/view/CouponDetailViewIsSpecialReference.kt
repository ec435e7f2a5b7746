/*
 * Wraps the isSpecial flag of one CouponMessagesView as a bound, mutable property reference that
 * reads and writes the flag on that single view.
 */
package com.taltelin.mobile.coupon.details.view

import com.taltelin.mobile.coupon.common.view.CouponMessagesView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CouponDetailViewIsSpecialReference(view: CouponMessagesView) : MutablePropertyReference0Impl(
    view,
    CouponMessagesView::class.java,
    "isSpecial",
    "isSpecial()Z",
    0
) {
    override fun get(): Any? = (receiver as CouponMessagesView).isSpecial

    /**
     * Only a Boolean passes the cast; a null or any other value throws without changing the view.
     */
    override fun set(value: Any?) {
        (receiver as CouponMessagesView).isSpecial = value as Boolean
    }
}
