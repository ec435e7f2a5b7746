/*
 * Dagger module that gives the reservation details activity its own activity-scoped injector,
 * which also holds the reservation fragment bindings, and builds InStoreReservationApi from the
 * app's Retrofit instance.
 */
package com.taltelin.mobile.instorereservation.di

import com.taltelin.mobile.instorereservation.reservationdetail.InStoreReservationDetailActivity
import com.taltelin.mobile.instorereservation.service.InStoreReservationApi
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import retrofit2.Retrofit

/**
 * The in-store reservation feature: its service and the reservation details screen.
 */
@Module
abstract class InStoreReservationFeatureModule {

    /**
     * The fragment module is installed in this activity's subcomponent, so the cancel dialog and
     * the other reservation screens can be injected inside it.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [InStoreReservationFragmentModule::class])
    abstract fun contributeInStoreReservationDetailActivity(): InStoreReservationDetailActivity

    companion object {
        /**
         * Unscoped, so each injection point asks Retrofit to create the API proxy again.
         */
        @Provides
        fun provideInStoreReservationApi(retrofit: Retrofit): InStoreReservationApi =
            retrofit.create(InStoreReservationApi::class.java)
    }
}
