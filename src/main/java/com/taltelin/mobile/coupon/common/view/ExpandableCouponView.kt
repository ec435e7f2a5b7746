package com.taltelin.mobile.coupon.common.view

import com.taltelin.mobile.coupon.common.model.CouponExpansionState

/**
 * A coupon view that can be collapsed to a label, with a "view more" link.
 */
interface ExpandableCouponView {
    var expansionState: CouponExpansionState?
    var isViewMoreVisible: Boolean
    var isViewMoreClickable: Boolean

    fun setViewMoreOnClickListener(listener: () -> Unit)

    fun ExpandableCouponView.setExpansionState(state: CouponExpansionState?) {
        expansionState = state
    }
}
