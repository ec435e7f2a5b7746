package com.taltelin.mobile.checkout.di

import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The checkout's part of the app component: the checkout activity, with the fragments of its
 * steps, the quote fragments of its scheduling step and the checkout's view models.
 */
@Module
abstract class CheckoutFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            CheckoutViewModelModule::class,
            CheckoutStepFragmentsModule::class,
            CheckoutFragmentsModule::class
        ]
    )
    abstract fun contributeNewCheckoutActivity(): NewCheckoutActivity
}
