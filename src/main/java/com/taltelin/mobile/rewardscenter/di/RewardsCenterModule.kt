package com.taltelin.mobile.rewardscenter.di

import com.taltelin.mobile.loyaltyrewards.navigation.RewardsCenterOutwardNavigation
import com.taltelin.mobile.rewardscenter.navigator.RewardsCenterOutwardNavigationRouter
import dagger.Binds
import dagger.Module

/**
 * Gives the Rewards Center its navigation to the loyalty rewards screens.
 */
@Module
interface RewardsCenterModule {

    @Binds
    fun bindRewardsCenterOutwardNavigation(
        router: RewardsCenterOutwardNavigationRouter
    ): RewardsCenterOutwardNavigation
}
