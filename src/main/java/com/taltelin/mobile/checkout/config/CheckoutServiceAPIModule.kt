/*
 * Provides CheckoutService as a Retrofit implementation built from the injected Retrofit.
 */
package com.taltelin.mobile.checkout.config

import com.taltelin.mobile.checkout.CheckoutService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the checkout service.
 */
@Module
object CheckoutServiceAPIModule {

    @Provides
    fun provide(retrofit: Retrofit): CheckoutService = retrofit.create(CheckoutService::class.java)
}
