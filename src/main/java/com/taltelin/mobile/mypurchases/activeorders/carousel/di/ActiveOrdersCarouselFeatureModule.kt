/*
 * Contributes the carousel fragment's injector, whose fragment-scoped subcomponent also installs
 * ActiveOrdersListModule.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel.di

import com.taltelin.mobile.mypurchases.activeorders.carousel.ActiveOrdersCarouselFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The home screen's carousel of active orders.
 */
@Module
interface ActiveOrdersCarouselFeatureModule {

    /**
     * Bindings from ActiveOrdersListModule exist only inside this fragment's subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ActiveOrdersListModule::class])
    fun contributeActiveOrdersCarouselFragment(): ActiveOrdersCarouselFragment
}
