/*
 * Gives the auto refills screen its own Dagger Android subcomponent. That subcomponent exists only
 * in a component that includes this module, and it carries the pharmacy Retrofit services.
 */
package com.taltelin.mobile.pharmacy.dagger

import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Screens of the auto refills program.
 */
@Module
abstract class PharmacyAutoRefillsModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributeAutoRefillsActivity(): AutoRefillsActivity
}
