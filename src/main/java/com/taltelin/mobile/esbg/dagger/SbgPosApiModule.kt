package com.taltelin.mobile.esbg.dagger

import com.taltelin.mobile.esbg.service.SbgPosApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

/**
 * Provides the store's point of sale service from the app's Retrofit.
 */
@Module
class SbgPosApiModule {
    @Provides
    fun provideSbgPosApi(retrofit: Retrofit): SbgPosApi = retrofit.create(SbgPosApi::class.java)
}
