/*
 * Lets Dagger's Android injection inject the wallet's sign-in fragment with the user service
 * bindings and its presenter.
 */
package com.taltelin.mobile.wallet.config

import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.user.di.UserServiceModule
import com.taltelin.mobile.wallet.ui.WalletLoginFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injects the wallet's sign-in screen.
 */
@Module
abstract class UserFeatureModule {

    /**
     * Both modules go into this fragment's subcomponent, so the presenter from WalletLoginModule
     * can draw on the bindings of UserServiceModule.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [UserServiceModule::class, WalletLoginModule::class])
    abstract fun contributeBaseLoginFragment(): WalletLoginFragment
}
