/*
 * Wraps the isCashback flag of one CouponMessagesView as a bound, mutable property reference, and
 * each get or set goes straight to that view.
 */
package com.taltelin.mobile.coupon.details.view

import com.taltelin.mobile.coupon.common.view.CouponMessagesView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CouponDetailViewIsCashbackReference(view: CouponMessagesView) : MutablePropertyReference0Impl(
    view,
    CouponMessagesView::class.java,
    "isCashback",
    "isCashback()Z",
    0
) {
    override fun get(): Any? = (receiver as CouponMessagesView).isCashback

    /**
     * Only a Boolean passes the cast; a null or any other value throws and nothing is written.
     */
    override fun set(value: Any?) {
        (receiver as CouponMessagesView).isCashback = value as Boolean
    }
}
