package com.taltelin.mobile.pharmacy.newhome.di

import com.taltelin.mobile.pharmacy.dagger.Pharmacy
import com.taltelin.mobile.pharmacy.dagger.PharmacyNetworkModule
import com.taltelin.mobile.pharmacy.newhome.service.PatientProfileApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger module for providing the [PatientProfileApi].
 */
@Module(includes = [PharmacyNetworkModule::class])
class PatientProfileApiModule {

    /**
     * @param retrofit the [Pharmacy] Retrofit; the endpoint paths resolve against its base URL.
     */
    @Provides
    fun providePatientProfileApi(@Pharmacy retrofit: Retrofit): PatientProfileApi {
        return retrofit.create(PatientProfileApi::class.java)
    }
}
