package com.taltelin.mobile.pharmacy.rxtracker.service

import com.taltelin.mobile.pharmacy.dagger.Pharmacy
import com.taltelin.mobile.pharmacy.dagger.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 *  Dagger module for providing the RxTrackerApi
 */
@Module(
    includes = [PharmacyNetworkModule::class]
)
class RxTrackerApiModule {

    /**
     * Provides a RxTrackerApi.
     *
     * @param retrofit    [Retrofit] instance.
     */
    @Provides
    fun provideRxTrackerApi (@Pharmacy  retrofit: Retrofit): RxTrackerApi {
        // The endpoint paths resolve against the @Pharmacy Retrofit's base URL.
        return retrofit.create(RxTrackerApi::class.java)
    }
}
