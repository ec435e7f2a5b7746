/*
 * Supplies the aisle location feedback API to Dagger by having the injected Retrofit instance
 * generate an implementation of the interface.
 */
package com.taltelin.mobile.aislefeedback.di

import com.taltelin.mobile.aislefeedback.service.AisleLocationFeedbackApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class AisleLocationModule {

    @Provides
    fun providesAisleLocationFeedbackApi(retrofit: Retrofit): AisleLocationFeedbackApi =
            retrofit.create(AisleLocationFeedbackApi::class.java)
}
