package com.taltelin.mobile.cart.injection

import com.taltelin.mobile.cart.ui.cart.CheckoutAlertFragment
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * This class provides the contributed fragment injectors for checkout-related cart fragments
 */
@Module
abstract class CartCheckoutModule {
    /**
     * Contributes the injector for the checkout alert fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCheckoutAlertFragment(): CheckoutAlertFragment
}
