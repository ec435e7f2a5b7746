package com.taltelin.mobile.pharmacy.dagger

import com.taltelin.mobile.pharmacy.service.PharmacyStoreLocatorService
import com.taltelin.mobile.pharmacy.service.PharmacyWalletService
import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

/**
 * Dagger module the pharmacy screens add to their own subcomponents: the pharmacy backend's
 * [PharmacyApi] and the pick-up store lookups, built on the pharmacy network bindings.
 */
@Module(includes = [PharmacyNetworkModule::class])
class PharmacyModule {

    /**
     * Provides the pharmacy backend API.
     *
     * @param retrofit the [Pharmacy] Retrofit, which adds the pharmacy headers.
     */
    @Provides
    fun providePharmacyApi(@Pharmacy retrofit: Retrofit): PharmacyApi {
        return retrofit.create(PharmacyApi::class.java)
    }

    /**
     * Provides the store lookups of the pharmacy pick-up screens (PickUpStoreWebServiceAdapter).
     */
    @Provides
    fun providePharmacyStoreLocatorService(@Pharmacy retrofit: Retrofit): PharmacyStoreLocatorService {
        return retrofit.create(PharmacyStoreLocatorService::class.java)
    }

    /**
     * Provides the pharmacy wallet's card calls of the refill checkout (PaymentCardsInteractor).
     */
    @Provides
    fun providePharmacyWalletService(@Pharmacy retrofit: Retrofit): PharmacyWalletService {
        return retrofit.create(PharmacyWalletService::class.java)
    }
}
