/*
 * Lets Dagger inject the card management activity, with WalletModule installed in its
 * subcomponent.
 */
package com.taltelin.mobile.wallet.config

import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injects the card management screen.
 */
@Module
abstract class WalletLoginFeatureModule {

    /**
     * WalletModule's fragment injectors become children of this activity subcomponent, so those
     * fragments can use its bindings.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [WalletModule::class])
    abstract fun contributeCardManagementActivity(): CardManagementActivity
}
