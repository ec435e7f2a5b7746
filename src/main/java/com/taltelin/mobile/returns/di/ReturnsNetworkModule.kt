/*
 * Supplies ReturnsApi to the graph by delegating to ReturnsMockResponseInterceptor.getEndpoint,
 * which receives the Moshi-named Retrofit, app context, configuration and Moshi.
 */
package com.taltelin.mobile.returns.di

import android.content.Context
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.returns.network.ReturnsApi
import com.taltelin.mobile.returns.network.ReturnsMockResponseInterceptor
import com.squareup.moshi.Moshi
import dagger.Provides
import dagger.Module
import javax.inject.Named
import retrofit2.Retrofit

@Module
object ReturnsNetworkModule {

    /**
     * Has no scope annotation, so Dagger calls it again for every injection.
     */
    @Provides
    fun providesReturnsApi(
        @Named("MOSHI_RETROFIT") retrofit: Retrofit,
        context: Context,
        config: ConfigurationComponent,
        moshi: Moshi
    ): ReturnsApi {
        return ReturnsMockResponseInterceptor.getEndpoint(retrofit, context, config, moshi)
    }
}
