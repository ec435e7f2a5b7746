/*
 * Provides Dagger with the cash out service interface, built by the injected Retrofit, so its
 * calls use that instance's base URL and converters.
 */
package com.taltelin.mobile.savings.cashout.di

import com.taltelin.mobile.savings.cashout.api.CashOutRedemptionApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger module of the cash out service.
 */
@Module
class CashOutModule {

    @Provides
    fun provideCashOutApi(retrofit: Retrofit): CashOutRedemptionApi =
        retrofit.create(CashOutRedemptionApi::class.java)
}
