/*
 * Makes Dagger Android generate a fragment-scoped subcomponent that injects
 * InStoreShoppingListFragment.
 */
package com.taltelin.mobile.instore.map.shoppinglist.dagger

import com.taltelin.mobile.instore.map.shoppinglist.ui.InStoreShoppingListFragment
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module for the [InStoreShoppingListFragment] class.
 */
@Module
abstract class InStoreShoppingListFragmentModule {
    /**
     * The generated subcomponent installs InStoreShoppingListModule, so the fragment's
     * FragmentScope bindings can use the shopping-list view model binding.
     */
    @ContributesAndroidInjector(modules = [InStoreShoppingListModule::class])
    @FragmentScope
    abstract fun contributeInStoreShoppingListFragment(): InStoreShoppingListFragment
}
