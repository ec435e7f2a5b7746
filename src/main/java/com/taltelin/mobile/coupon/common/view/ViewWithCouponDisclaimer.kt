package com.taltelin.mobile.coupon.common.view

/**
 * A view with the fine print of a coupon.
 */
interface ViewWithCouponDisclaimer {
    var longDescription: CharSequence?
    var legalCode: CharSequence?

    fun ViewWithCouponDisclaimer.setLongDescription(description: CharSequence?) {
        longDescription = description
    }

    fun ViewWithCouponDisclaimer.setLegalCode(code: CharSequence?) {
        legalCode = code
    }
}
