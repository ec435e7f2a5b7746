package com.taltelin.mobile.welcome.di

import com.taltelin.mobile.store.StoreManagerModule
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.welcome.ui.WelcomeActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module for items in the welcome package and subpackages, targeting WelcomeActivity.
 */
@Module
interface WelcomeFeatureModule {
    /**
     * Dagger generates an activity-scoped subcomponent for WelcomeActivity. The listed modules are
     * visible only inside that graph.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            WelcomeViewModelModule::class,
            StoreManagerModule::class
        ]
    )
    fun contributeWelcomeActivity(): WelcomeActivity
}
