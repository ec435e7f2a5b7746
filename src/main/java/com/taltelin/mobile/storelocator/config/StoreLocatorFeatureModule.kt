package com.taltelin.mobile.storelocator.config

import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.storelocator.PreferredStoreApiModule
import com.taltelin.mobile.storelocator.details.StoreDetailFragmentActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import retrofit2.Retrofit

/**
 * The store locator: its web services (the [StoreLocatorService] the store finder, the store
 * repository and the in-store configuration search stores with, and, through
 * [PreferredStoreApiModule], the API preferred stores are saved with) and the store details
 * screen.
 */
@Module(includes = [PreferredStoreApiModule::class])
abstract class StoreLocatorFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeStoreDetailFragmentActivity(): StoreDetailFragmentActivity

    companion object {
        @Provides
        fun provideStoreLocatorService(retrofit: Retrofit): StoreLocatorService =
            retrofit.create(StoreLocatorService::class.java)
    }
}
