package com.taltelin.mobile.coupon.common.view

/**
 * A view with the messages of a coupon: the feedback of the last action, the last redemption,
 * and the special-program and cash back labels.
 */
interface ViewWithCouponMessages {
    var feedbackMessage: CharSequence?
    var isFeedbackPositive: Boolean
    var lastRedemptionText: CharSequence?
    var lastRedemptionContentDescription: CharSequence?
    var isSpecial: Boolean
    var isCashback: Boolean

    /** Taps on the special-program label. */
    fun setSpecialCouponOnClickListener(listener: () -> Unit)

    fun ViewWithCouponMessages.setFeedbackMessage(message: CharSequence?) {
        feedbackMessage = message
    }

    fun ViewWithCouponMessages.setFeedbackPositive(positive: Boolean) {
        isFeedbackPositive = positive
    }

    fun ViewWithCouponMessages.setLastRedemptionText(text: CharSequence?) {
        lastRedemptionText = text
    }

    fun ViewWithCouponMessages.setLastRedemptionContentDescription(description: CharSequence?) {
        lastRedemptionContentDescription = description
    }

    fun ViewWithCouponMessages.setSpecial(special: Boolean) {
        isSpecial = special
    }

    fun ViewWithCouponMessages.setCashback(cashback: Boolean) {
        isCashback = cashback
    }
}
