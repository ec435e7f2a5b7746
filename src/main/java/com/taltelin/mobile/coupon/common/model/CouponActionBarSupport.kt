package com.taltelin.mobile.coupon.common.model

/**
 * What the action bar of a coupon screen offers.
 */
sealed class CouponActionBarSupport {

    /** The title; null while a search field takes its place. */
    abstract val title: String?

    /** The hint of the search field; null without one. */
    open val queryHint: String?
        get() = null

    /** Whether a signed-out customer is offered to sign in. */
    abstract val supportSignIn: Boolean

    abstract val hasBottomNavigation: Boolean

    abstract val hasUpNavigation: Boolean

    /**
     * A coupon search field, as on the top coupon screens.
     */
    data class Search(override val queryHint: String) : CouponActionBarSupport() {
        override val title: String?
            get() = null
        override val supportSignIn: Boolean
            get() = true
        override val hasBottomNavigation: Boolean
            get() = true
        override val hasUpNavigation: Boolean
            get() = false
    }

    /**
     * A title with a way back, as on screens opened from another one.
     *
     * @property useVerticalLogo whether the banner logo is shown stacked.
     * @property useContrastLogo whether the logo is drawn for a dark bar.
     * @property showSearchIcon whether a search icon opens the coupon search.
     * @property clearCache whether leaving the screen forgets the coupons it loaded.
     * @property clearUserAction whether leaving the screen forgets the action it was opened for.
     */
    data class Title(
        override val title: String,
        val useVerticalLogo: Boolean = false,
        val useContrastLogo: Boolean = false,
        val showSearchIcon: Boolean = false,
        val clearCache: Boolean = false,
        val clearUserAction: Boolean = false
    ) : CouponActionBarSupport() {
        override val supportSignIn: Boolean
            get() = false
        override val hasBottomNavigation: Boolean
            get() = false
        override val hasUpNavigation: Boolean
            get() = true
    }
}
