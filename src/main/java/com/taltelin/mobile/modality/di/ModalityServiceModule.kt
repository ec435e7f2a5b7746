package com.taltelin.mobile.modality.di

import com.taltelin.mobile.modality.api.ModalityApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the Retrofit service of the modality endpoints.
 */
@Module
class ModalityServiceModule {

    @Provides
    fun provideModalityApi(retrofit: Retrofit): ModalityApi = retrofit.create(ModalityApi::class.java)
}
