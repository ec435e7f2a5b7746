package com.taltelin.mobile.bootstrap

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module for the Android parts of the bootstrap package.
 */
@Module
interface BootstrapFeatureModule {

    @ContributesAndroidInjector
    fun contributeBootstrapFeaturesIntentService(): BootstrapFeaturesIntentService
}
