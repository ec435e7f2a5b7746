package com.taltelin.mobile.coupon.details.view

import android.content.Context
import android.util.AttributeSet

/**
 * CouponDetailViewB is a custom view which supports Variant B coupon view.
 * It keeps its own isCouponVariantA flag, false by default.
 */
class CouponDetailViewB(
    context: Context,
    attrs: AttributeSet? = null
) : CouponDetailView(context, attrs) {
    /**
     * Overridden to false so this subclass reads as variant B wherever the flag is checked.
     */
    override var isCouponVariantA: Boolean = false
}
