/*
 * Turns the fuel pay service interface into a Retrofit-built client for injection.
 */
package com.taltelin.mobile.krogerpay.di

import com.taltelin.mobile.krogerpay.fuelpay.service.FuelPayService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The fuel pay web service.
 */
@Module
object FuelPayServiceModule {

    /**
     * Unscoped, so each injection point gets a new result from create.
     */
    @Provides
    fun provide(retrofit: Retrofit): FuelPayService = retrofit.create(FuelPayService::class.java)
}
