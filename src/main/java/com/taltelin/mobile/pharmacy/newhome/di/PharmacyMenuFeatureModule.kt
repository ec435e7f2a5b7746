package com.taltelin.mobile.pharmacy.newhome.di

import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The pharmacy menu activity, with its fragments and view models in its own subcomponent.
 */
@ExperimentalCoroutinesApi
@Module
interface PharmacyMenuFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PharmacyMenuFragmentModule::class,
            PharmacyMenuModule::class
        ]
    )
    fun contributePharmacyMenuActivity(): PharmacyMenuActivity
}
