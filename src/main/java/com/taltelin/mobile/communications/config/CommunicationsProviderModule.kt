package com.taltelin.mobile.communications.config

import com.taltelin.mobile.communications.service.MobileCommunicationsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the communications API from the app's default Retrofit.
 */
@Module
class CommunicationsProviderModule {

    @Provides
    fun provideCommunicationsApi(retrofit: Retrofit): MobileCommunicationsApi =
        retrofit.create(MobileCommunicationsApi::class.java)
}
