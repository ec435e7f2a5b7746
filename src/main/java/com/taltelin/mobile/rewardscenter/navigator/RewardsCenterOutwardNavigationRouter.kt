/*
 * Starts the loyalty rewards activity for a month's details when the Rewards Center asks.
 */
package com.taltelin.mobile.rewardscenter.navigator

import android.content.Context
import com.taltelin.mobile.loyaltyrewards.navigation.RewardsCenterOutwardNavigation
import com.taltelin.mobile.rewards.ui.LoyaltyRewardsActivity
import javax.inject.Inject

/**
 * Opens the loyalty rewards screens for the Rewards Center.
 */
class RewardsCenterOutwardNavigationRouter @Inject constructor() : RewardsCenterOutwardNavigation {

    /**
     * A null context does nothing; isPrimary passes unchanged into the activity's intent.
     */
    override fun openMonthDetails(context: Context?, isPrimary: Boolean) {
        context?.startActivity(LoyaltyRewardsActivity.buildIntent(context, isPrimary))
    }
}
