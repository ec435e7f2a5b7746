/*
 * Provides the community rewards Retrofit interface, built from the Retrofit instance the graph
 * supplies.
 */
package com.taltelin.mobile.rewards.config

import com.taltelin.mobile.rewards.service.CommunityRewardsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger module of the community rewards service.
 */
@Module
class CommunityRewardsServiceModule {

    /**
     * Unscoped, so each injection gets a newly created implementation.
     */
    @Provides
    fun provideCommunityRewardsApi(retrofit: Retrofit): CommunityRewardsApi =
        retrofit.create(CommunityRewardsApi::class.java)
}
