package com.taltelin.mobile.krogerpay.di

import com.taltelin.mobile.krogerpay.TaltelinPayActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Registers the pay screen with the Android injector. Its subcomponent holds the pay and fuel
 * pay view models, fragments and services, so every screen of the pay flow shares them.
 */
@Module
abstract class TaltelinPayActivityModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            TaltelinPayModule::class,
            FuelPayViewModelModule::class,
            FuelPayFragmentsModule::class,
            FuelPayServiceModule::class
        ]
    )
    abstract fun contributeTaltelinPayActivityInjector(): TaltelinPayActivity
}
