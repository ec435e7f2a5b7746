package com.taltelin.mobile.home.carousels.domain

/**
 * The page the "ways to save" carousel shows.
 */
enum class WaysToSaveState {
    /** No page reported yet. */
    LOADING,

    /** The digital coupons; view more opens the coupons screen. */
    COUPONS,

    /** The featured weekly ads; view more opens the weekly ads. */
    WEEKLY_ADS
}
