/*
 * Supplies ESpotApi to Dagger by letting the injected Retrofit instance generate an implementation
 * of the interface.
 */
package com.taltelin.mobile.espot.di

import com.taltelin.mobile.espot.network.ESpotApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

/**
 * Dagger module for ESpot
 */
@Module
object ESpotModule {

    @Provides
    fun provideEspotApi(retrofit: Retrofit): ESpotApi = retrofit.create(ESpotApi::class.java)
}
