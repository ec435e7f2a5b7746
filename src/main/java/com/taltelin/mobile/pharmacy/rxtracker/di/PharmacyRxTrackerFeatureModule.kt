/*
 * Registers a Dagger Android injector for RxTrackerActivity, whose activity-scoped subcomponent
 * installs the fragment injectors and the tracker view model bindings.
 */
package com.taltelin.mobile.pharmacy.rxtracker.di

import com.taltelin.mobile.pharmacy.rxtracker.newui.RxTrackerActivity
import com.taltelin.mobile.ui.dagger.ActivityScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PharmacyRxTrackerFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            RxTrackerFragmentModule::class,
            PharmacyRxTrackerModule::class
        ]
    )
    fun contributeRxTrackerActivity(): RxTrackerActivity
}
