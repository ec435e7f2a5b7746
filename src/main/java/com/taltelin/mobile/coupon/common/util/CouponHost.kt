package com.taltelin.mobile.coupon.common.util

/**
 * The activity hosting the coupon screens: it owns the action bar the screens configure (see
 * [com.taltelin.mobile.coupon.common.model.CouponActionBarSupport]).
 */
interface CouponHost {
    fun setSearchVisible(visible: Boolean)
    fun setSignInVisible(visible: Boolean)
    fun setHasBottomNavigation(hasBottomNavigation: Boolean)
    fun setActionBarTitle(title: String?)
    fun setQueryHint(queryHint: String?)
    fun setHasUpNavigation(hasUpNavigation: Boolean)
}
