package com.taltelin.mobile.settings

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The settings screen's part of the app graph.
 */
@Module
abstract class SettingsFeatureModule {

    @ContributesAndroidInjector
    abstract fun contributeSettingsFragmentActivity(): SettingsFragmentActivity
}
