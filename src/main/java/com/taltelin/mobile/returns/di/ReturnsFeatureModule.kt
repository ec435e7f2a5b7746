package com.taltelin.mobile.returns.di

import com.taltelin.mobile.returns.view.ReturnsActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The returns flow's activity, injected with the returns screens and view model.
 */
@Module
abstract class ReturnsFeatureModule {

    @ContributesAndroidInjector(modules = [ReturnsModule::class])
    internal abstract fun contributeReturnsActivity(): ReturnsActivity
}
