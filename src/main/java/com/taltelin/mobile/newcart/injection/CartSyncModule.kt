package com.taltelin.mobile.newcart.injection

import com.taltelin.mobile.cart.service.CartActionIntentService
import com.taltelin.mobile.cart.service.CartBackgroundSyncJob
import com.taltelin.mobile.cart.service.GetCartIntentService
import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import retrofit2.Retrofit

/**
 * The services that keep the stored cart in step with the cart service, and the service's API.
 */
@Module
abstract class CartSyncModule {

    @ContributesAndroidInjector
    abstract fun contributeGetCartIntentService(): GetCartIntentService

    @ContributesAndroidInjector
    abstract fun contributeCartActionIntentService(): CartActionIntentService

    @ContributesAndroidInjector
    abstract fun contributeCartBackgroundSyncJob(): CartBackgroundSyncJob

    companion object {
        @Provides
        @JvmStatic
        fun provideCartRetrofitEndPoint(retrofit: Retrofit): CartRetrofitEndPoint =
            retrofit.create(CartRetrofitEndPoint::class.java)
    }
}
