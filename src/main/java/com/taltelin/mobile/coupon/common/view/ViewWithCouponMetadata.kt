package com.taltelin.mobile.coupon.common.view

/**
 * A view with the dates of a coupon (expiry, days left) besides its messages.
 */
interface ViewWithCouponMetadata : ViewWithCouponMessages {
    var expiryText: CharSequence?
    var expiryContentDescription: CharSequence?
    var daysLeftText: CharSequence?

    fun ViewWithCouponMetadata.setExpiryText(text: CharSequence?) {
        expiryText = text
    }

    fun ViewWithCouponMetadata.setExpiryContentDescription(description: CharSequence?) {
        expiryContentDescription = description
    }

    fun ViewWithCouponMetadata.setDaysLeftText(text: CharSequence?) {
        daysLeftText = text
    }
}
