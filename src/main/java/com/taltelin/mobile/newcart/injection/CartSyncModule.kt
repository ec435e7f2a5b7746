/*
 * Wires up the cart's background sync for Dagger. It gives field injection to the two intent
 * services and the background job, and it hands SyncTimerManager the cart's CartSyncAction. It
 * also builds the cart endpoint from whatever Retrofit the graph supplies.
 */
package com.taltelin.mobile.newcart.injection

import com.taltelin.mobile.cart.service.CartActionIntentService
import com.taltelin.mobile.cart.service.CartBackgroundSyncJob
import com.taltelin.mobile.cart.service.GetCartIntentService
import com.taltelin.mobile.cart.repository.CartSyncAction
import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import retrofit2.Retrofit

/**
 * The services that keep the stored cart in step with the cart service, and the service's API.
 */
@Module
abstract class CartSyncModule {

    /**
     * Each contributed injector makes its own subcomponent, so the service's fields are filled
     * from the app graph when it starts.
     */
    @ContributesAndroidInjector
    abstract fun contributeGetCartIntentService(): GetCartIntentService

    @ContributesAndroidInjector
    abstract fun contributeCartActionIntentService(): CartActionIntentService

    /**
     * The background job is injected the same way as the two intent services.
     */
    @ContributesAndroidInjector
    abstract fun contributeCartBackgroundSyncJob(): CartBackgroundSyncJob

    /**
     * SyncTimerManager's cart syncs start these services through CartSyncAction.
     */
    @Binds
    abstract fun bindSyncAction(cartSyncAction: CartSyncAction): SyncTimerManager.SyncAction

    companion object {
        /**
         * The endpoint's base URL, client and converters all come from the injected Retrofit.
         */
        @Provides
        @JvmStatic
        fun provideCartRetrofitEndPoint(retrofit: Retrofit): CartRetrofitEndPoint =
            retrofit.create(CartRetrofitEndPoint::class.java)
    }
}
