/*
 * Wraps the lastRedemptionContentDescription property of one CouponMessagesView as a bound,
 * mutable property reference, so that text can be read and written through get and set.
 */
package com.taltelin.mobile.coupon.details.view

import com.taltelin.mobile.coupon.common.view.CouponMessagesView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CouponDetailViewLastRedemptionContentDescriptionReference(view: CouponMessagesView) :
    MutablePropertyReference0Impl(
        view,
        CouponMessagesView::class.java,
        "lastRedemptionContentDescription",
        "getLastRedemptionContentDescription()Ljava/lang/CharSequence;",
        0
    ) {
    override fun get(): Any? = (receiver as CouponMessagesView).lastRedemptionContentDescription

    /**
     * The cast targets a nullable CharSequence, so a null value reaches the view unchanged and
     * clears nothing on its own.
     */
    override fun set(value: Any?) {
        (receiver as CouponMessagesView).lastRedemptionContentDescription = value as CharSequence?
    }
}
