package com.taltelin.mobile.loading

import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module for the loading screen, the first screen of the app.
 */
@Module
interface LoadingFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [LoadingViewModelModule::class])
    fun contributeLoadingActivity(): LoadingActivity
}
