package com.taltelin.mobile.mypurchases.common.di

import android.content.Context
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.mockdata.createMockOrDefault
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object MyPurchasesNetworkModule {

    /**
     * Unscoped, so every injection of MyPurchasesApi creates it again; with mock service calls on,
     * it answers from the purchases mock data.
     */
    @Provides
    fun provideMyPurchasesApi(
        retrofit: Retrofit,
        context: Context,
        config: ConfigurationComponent
    ): MyPurchasesApi = retrofit.createMockOrDefault(
        MyPurchasesApi::class.java,
        context,
        config,
        "mock-data/data-repath/mypurchases.json",
        "mock-data/alternate-response-codes/mypurchases.json"
    )
}
