/*
 * Registers WalletActivity for Android injection, so its activity-scoped subcomponent gets the
 * wallet bindings and the fragment injectors.
 */
package com.taltelin.mobile.wallet.di

import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.wallet.ui.WalletActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface WalletFeatureModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = [WalletModule::class, WalletFragmentsModule::class])
    fun contributeWalletActivity(): WalletActivity
}
