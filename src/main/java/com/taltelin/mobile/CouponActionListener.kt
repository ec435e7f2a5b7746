package com.taltelin.mobile

import com.taltelin.mobile.util.app.ApplicationException

/**
 * Told how a coupon clip or unclip started by a [ProductCardCouponAction] goes.
 */
interface CouponActionListener {

    /**
     * The request is under way.
     */
    fun startLoading()

    /**
     * The request succeeded; [isLoadedToCard] is the coupon's new clip state.
     */
    fun onCouponActionComplete(isLoadedToCard: Boolean)

    /**
     * The request failed with [exception]; [isAddedToCard] is the clip state to go back to.
     */
    fun showErrorAndResetTheState(exception: ApplicationException, isAddedToCard: Boolean)
}
