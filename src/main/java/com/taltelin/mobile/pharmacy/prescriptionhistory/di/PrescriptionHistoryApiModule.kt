/*
 * Supplies PrescriptionHistoryApi to Dagger by having the Retrofit instance qualified with
 * @Pharmacy, which the included PharmacyNetworkModule makes available, generate an implementation
 * of the interface.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.di

import com.taltelin.mobile.pharmacy.dagger.Pharmacy
import com.taltelin.mobile.pharmacy.dagger.PharmacyNetworkModule
import com.taltelin.mobile.pharmacy.prescriptionhistory.service.PrescriptionHistoryApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger API module for pharmacy network
 */
@Module(includes = [PharmacyNetworkModule::class])
class PrescriptionHistoryApiModule {

    /**
     * Without a scope annotation, Dagger calls this for every injection.
     */
    @Provides
    fun providePrescriptionHistoryApi(@Pharmacy retrofit: Retrofit): PrescriptionHistoryApi {
        return retrofit.create(PrescriptionHistoryApi::class.java)
    }
}
