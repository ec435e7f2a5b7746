package com.taltelin.mobile.instore.dagger

import com.taltelin.mobile.instore.ui.controller.InStoreOnBoardingActivity
import com.taltelin.mobile.ui.dagger.ActivityScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The in-store activities that are not part of the map feature.
 */
@Module
abstract class InStoreFeatureModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = [InStoreOnBoardingModule::class])
    abstract fun contributeInStoreOnBoardingActivityInjector(): InStoreOnBoardingActivity
}
