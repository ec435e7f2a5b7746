package com.taltelin.mobile.savings.balance.di

import com.taltelin.mobile.savings.balance.api.SavingsBalanceApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger module of the cash back balance service.
 */
@Module
class SavingsBalanceModule {

    @Provides
    fun provideSavingsBalanceApi(retrofit: Retrofit): SavingsBalanceApi =
        retrofit.create(SavingsBalanceApi::class.java)
}
