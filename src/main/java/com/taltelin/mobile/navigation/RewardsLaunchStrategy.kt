/*
 * Hands IntentLaunchStrategy the loyalty rewards landing intent. The base class skips the launch
 * when rewards is already the selected item; otherwise it starts the intent in a new task.
 */
package com.taltelin.mobile.navigation

import android.content.Context
import android.content.Intent

import com.taltelin.mobile.rewards.ui.RewardsLandingActivity
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem

import javax.inject.Inject

/**
 * Opens the signed-in customer's loyalty rewards.
 */
class RewardsLaunchStrategy @Inject constructor(
    context: Context,
    selectedNavigationItem: SelectedNavigationItem
) : IntentLaunchStrategy(context, selectedNavigationItem) {

    /**
     * Never null, so a launch from any other item always reaches startActivity with the launch's
     * extras attached.
     */
    override fun buildIntent(): Intent = RewardsLandingActivity.buildIntentForLoyaltyRewards(context)
}
