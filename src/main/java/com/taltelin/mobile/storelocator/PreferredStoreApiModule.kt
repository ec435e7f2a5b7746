package com.taltelin.mobile.storelocator

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the [PreferredStoreApi] that [StoreRepo] saves preferred stores with.
 */
@Module
class PreferredStoreApiModule {

    @Provides
    fun providePreferredStoreApi(retrofit: Retrofit): PreferredStoreApi =
        retrofit.create(PreferredStoreApi::class.java)
}
