/*
 * Wraps the feedbackMessage property of one CouponMessagesView as a bound, mutable property
 * reference, so the view's feedback text can be read and written through get and set.
 */
package com.taltelin.mobile.coupon.details.view

import com.taltelin.mobile.coupon.common.view.CouponMessagesView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class CouponDetailViewFeedbackMessageReference(view: CouponMessagesView) : MutablePropertyReference0Impl(
    view,
    CouponMessagesView::class.java,
    "feedbackMessage",
    "getFeedbackMessage()Ljava/lang/CharSequence;",
    0
) {
    override fun get(): Any? = (receiver as CouponMessagesView).feedbackMessage

    /**
     * The cast targets a nullable CharSequence, so a null value is passed to the view as is.
     */
    override fun set(value: Any?) {
        (receiver as CouponMessagesView).feedbackMessage = value as CharSequence?
    }
}
