/*
 * Supplies PharmacyWalletApi by letting the @Pharmacy-qualified Retrofit from
 * PharmacyNetworkModule implement it; without a scope, create is called again for each injection.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.service

import com.taltelin.mobile.pharmacy.dagger.Pharmacy
import com.taltelin.mobile.pharmacy.dagger.PharmacyNetworkModule

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

/**
 * Module to provide Pharmacy wallet APIs.
 */
@Module(
    includes = [PharmacyNetworkModule::class]
)
class PharmacyWalletApiModule {

    @Provides
    fun provideWalletApi(@Pharmacy retrofit: Retrofit): PharmacyWalletApi =
        retrofit.create(PharmacyWalletApi::class.java)
}
