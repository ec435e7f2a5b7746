package com.taltelin.mobile.coupon.common.view

import com.taltelin.mobile.coupon.common.model.CouponActionState

/**
 * A view with the action area of a coupon: the clip/unclip button, or a pending text instead.
 *
 * The `set...` member extensions let binders (see
 * [com.taltelin.mobile.commons.coupon.vh.CouponViewBinder]) write each property in call form
 * while the view is their receiver.
 */
interface ViewWithCouponActions {
    var actionState: CouponActionState
    var isPending: Boolean
    var pendingText: CharSequence?
    var isActionVisible: Boolean
    var isActionEnabled: Boolean
    var isActionIndicatorMode: Boolean
    var isActionLoading: Boolean

    fun setActionOnClickListener(listener: () -> Unit)

    fun ViewWithCouponActions.setActionState(state: CouponActionState) {
        actionState = state
    }

    fun ViewWithCouponActions.setPending(pending: Boolean) {
        isPending = pending
    }

    fun ViewWithCouponActions.setPendingText(text: CharSequence?) {
        pendingText = text
    }

    fun ViewWithCouponActions.setActionVisible(visible: Boolean) {
        isActionVisible = visible
    }

    fun ViewWithCouponActions.setActionEnabled(enabled: Boolean) {
        isActionEnabled = enabled
    }

    fun ViewWithCouponActions.setActionIndicatorMode(indicatorMode: Boolean) {
        isActionIndicatorMode = indicatorMode
    }

    fun ViewWithCouponActions.setActionLoading(loading: Boolean) {
        isActionLoading = loading
    }
}
