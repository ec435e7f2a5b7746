package com.taltelin.mobile.alerts.di

import com.taltelin.mobile.alerts.network.AmpAlertsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the alerts API; its contract classes are plain data classes read by the app's default
 * (Gson) Retrofit.
 */
@Module
object AlertsNetworkModule {

    @Provides
    fun provideAmpAlertsApi(retrofit: Retrofit): AmpAlertsApi = retrofit.create(AmpAlertsApi::class.java)
}
