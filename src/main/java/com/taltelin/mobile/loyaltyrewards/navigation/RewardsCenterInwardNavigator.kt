/*
 * Gives other features one entry point to the rewards center by starting RewardsCenterActivity
 * from the given Context with an explicit intent that has no extras or flags.
 */
package com.taltelin.mobile.loyaltyrewards.navigation

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.loyaltyrewards.ui.RewardsCenterActivity

/**
 * Encapsulates navigations to the Rewards Page
 */
object RewardsCenterInwardNavigator {
    fun startRewardsCenter(context: Context) {
        context.startActivity(Intent(context, RewardsCenterActivity::class.java))
    }
}
