/*
 * Provides the loyalty rewards Retrofit interface from the graph's Retrofit instance; each
 * injection creates a new implementation.
 */
package com.taltelin.mobile.rewards.config

import com.taltelin.mobile.rewards.service.LoyaltyRewardsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger module of the loyalty rewards service.
 */
@Module
class RewardsModule {

    @Provides
    fun provideLoyaltyRewardsApi(retrofit: Retrofit): LoyaltyRewardsApi =
        retrofit.create(LoyaltyRewardsApi::class.java)
}
