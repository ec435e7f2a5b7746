/*
 * Builds the subcomponent for the map container fragment from the map, in-store and shopping list
 * fragment modules, so the fragments those modules contribute get their injectors as children of
 * the container's subcomponent.
 */
package com.taltelin.mobile.instore.map.dagger

import com.taltelin.mobile.instore.dagger.InStoreFragmentModule
import com.taltelin.mobile.instore.map.shoppinglist.dagger.InStoreShoppingListFragmentModule
import com.taltelin.mobile.instore.map.ui.adapter.InStoreMapContainerFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@Module
@ExperimentalCoroutinesApi
@FlowPreview
abstract class InStoreMapContainerFragmentModule {
    /**
     * Unlike most injectors here, this one carries no scope annotation.
     */
    @ContributesAndroidInjector(
        modules = [
            InStoreMapFragmentModule::class,
            InStoreFragmentModule::class,
            InStoreShoppingListFragmentModule::class
        ]
    )
    abstract fun contributeInStoreMapContainerFragmentInjector(): InStoreMapContainerFragment
}
