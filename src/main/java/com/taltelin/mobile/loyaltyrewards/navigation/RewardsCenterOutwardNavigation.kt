package com.taltelin.mobile.loyaltyrewards.navigation

import android.content.Context

/**
 * Navigations from the Rewards Center to the screens of other features.
 */
interface RewardsCenterOutwardNavigation {

    /**
     * Opens the rewards details of one month: the current month when [isPrimary] is true, the
     * previous month otherwise. Does nothing without a [context].
     */
    fun openMonthDetails(context: Context?, isPrimary: Boolean)
}
