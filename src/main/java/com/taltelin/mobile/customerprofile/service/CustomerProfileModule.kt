/*
 * Dagger module that supplies CustomerProfileApi, built from the graph's Retrofit.
 */
package com.taltelin.mobile.customerprofile.service

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the customer profile service.
 */
@Module
class CustomerProfileModule {

    /**
     * Unscoped, so each injection calls create again.
     */
    @Provides
    fun provideCustomerProfileApi(retrofit: Retrofit): CustomerProfileApi =
        retrofit.create(CustomerProfileApi::class.java)
}
