package com.taltelin.mobile.coupon.common.view

/**
 * A view showing a coupon: its title and description, and its action area.
 */
interface ViewWithBaseCoupon : ViewWithCouponActions {
    var isVisible: Boolean
    var titleText: CharSequence?
    var descriptionText: CharSequence?
    var rootContentDescription: CharSequence?

    /** False for a coupon that can't be used any more (redeemed); it is shown greyed out. */
    var isCouponEnabled: Boolean

    /** Taps on the coupon itself. */
    fun setOnClickListener(listener: () -> Unit)

    fun ViewWithBaseCoupon.setVisible(visible: Boolean) {
        isVisible = visible
    }

    fun ViewWithBaseCoupon.setTitleText(text: CharSequence?) {
        titleText = text
    }

    fun ViewWithBaseCoupon.setDescriptionText(text: CharSequence?) {
        descriptionText = text
    }

    fun ViewWithBaseCoupon.setRootContentDescription(description: CharSequence?) {
        rootContentDescription = description
    }

    fun ViewWithBaseCoupon.setCouponEnabled(enabled: Boolean) {
        isCouponEnabled = enabled
    }
}
