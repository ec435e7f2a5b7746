/*
 * Wraps the lastRedemptionText property of one CouponMessagesView as a bound, mutable property
 * reference, so the last-redemption text can be read and written on that view.
 */
package com.taltelin.mobile.coupon.details.view

import com.taltelin.mobile.coupon.common.view.CouponMessagesView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CouponDetailViewLastRedemptionTextReference(view: CouponMessagesView) : MutablePropertyReference0Impl(
    view,
    CouponMessagesView::class.java,
    "lastRedemptionText",
    "getLastRedemptionText()Ljava/lang/CharSequence;",
    0
) {
    override fun get(): Any? = (receiver as CouponMessagesView).lastRedemptionText

    /**
     * The cast targets a nullable CharSequence, so a null value is passed to the view as is.
     */
    override fun set(value: Any?) {
        (receiver as CouponMessagesView).lastRedemptionText = value as CharSequence?
    }
}
