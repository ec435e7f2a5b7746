package com.taltelin.mobile.thirdpartyintegration.walgreens

import com.taltelin.mobile.home.fragments.SignInAndCreateAccountFragment
import com.taltelin.mobile.thirdpartyintegration.walgreens.ui.WalgreensOnboardingActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The Walgreens partnership welcome, for the application component: the screen the `walgreens`
 * deep link opens, with the sign-in and create-account choice it shows (injected as its child).
 */
@Module
abstract class WalgreensFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [WalgreensOnboardingFragmentModule::class])
    abstract fun contributeWalgreensOnboardingActivity(): WalgreensOnboardingActivity

    /**
     * Fragments of [WalgreensOnboardingActivity].
     */
    @Module
    abstract class WalgreensOnboardingFragmentModule {

        @FragmentScope
        @ContributesAndroidInjector
        abstract fun contributeSignInAndCreateAccountFragment(): SignInAndCreateAccountFragment
    }
}
