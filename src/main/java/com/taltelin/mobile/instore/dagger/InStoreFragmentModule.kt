/*
 * Gives three in-store fragments their own Dagger Android subcomponents, each built from
 * ShopInStoreModeModule and InStoreModule, so every fragment instance receives the in-store view
 * model bindings and the modules InStoreModule includes. FragmentScope ties scoped objects to one
 * fragment's subcomponent, so they are not shared between these fragments.
 */
package com.taltelin.mobile.instore.dagger

import com.taltelin.mobile.home.shopinstoremode.di.ShopInStoreModeModule
import com.taltelin.mobile.instore.map.ui.InStoreMapCardFragment
import com.taltelin.mobile.instore.ui.view.StoreQuickOptionsBottomSheetFragment
import com.taltelin.mobile.instore.ui.view.StoreQuickOptionsFragment
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class InStoreFragmentModule {
    @FragmentScope
    @ContributesAndroidInjector(modules = [
        ShopInStoreModeModule::class,
        InStoreModule::class])
    /**
     * The bottom-sheet variant below installs the same two modules, so both quick-options
     * fragments resolve identical bindings.
     */
    abstract fun contributeStoreQuickOptionsFragmentInjector(): StoreQuickOptionsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [
        ShopInStoreModeModule::class,
        InStoreModule::class]
    )
    abstract fun contributeInStoreQuickOptionsFragmentInjector(): StoreQuickOptionsBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [
        ShopInStoreModeModule::class,
        InStoreModule::class]
    )
    abstract fun contributeInStoreMapCardFragmentInjector(): InStoreMapCardFragment
}
