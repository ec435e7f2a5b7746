package com.taltelin.mobile.loyalty.config

import com.taltelin.mobile.loyalty.service.LoyaltyApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger module of the loyalty card service.
 */
@Module
class LoyaltyServiceModule {

    @Provides
    fun provideLoyaltyApi(retrofit: Retrofit): LoyaltyApi = retrofit.create(LoyaltyApi::class.java)
}
