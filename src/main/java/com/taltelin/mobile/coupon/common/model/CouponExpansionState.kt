package com.taltelin.mobile.coupon.common.model

/**
 * Whether the coupon of a product card is open (showing the coupon) or closed (showing a label).
 */
sealed class CouponExpansionState {
    /** The coupon is shown. */
    object Expanded : CouponExpansionState()

    /** The coupon's state is not known yet. */
    object Loading : CouponExpansionState()

    /** Only a label is shown. */
    sealed class Collapsed : CouponExpansionState() {
        /** The coupon is on the card; the label says so. */
        object Clipped : Collapsed()

        /** The coupon can be clipped; the label is its [title]. */
        data class Unclipped(val title: String) : Collapsed()
    }
}
