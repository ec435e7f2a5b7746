/*
 * Generates a dagger.android injector subcomponent for the tabs activity and for each screen it
 * hosts. Every one of them installs ShoppingListViewModelModule, so each gets the shopping list
 * view models and, through that module's includes, the ShoppingListModule and ESpotToaModule
 * bindings.
 */
package com.taltelin.mobile.shoppinglist.di

import com.taltelin.mobile.shoppinglist.ui.AddShoppingListDialogFragment
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment
import com.taltelin.mobile.shoppinglist.ui.ShoppingListSortFragment
import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the shopping list tabs: the activity and the pages and dialogs it hosts.
 */
@Module
interface ShoppingListTabsFeatureModule {

    /**
     * The activity's subcomponent carries ActivityScope, so bindings with that scope are made once
     * per injected activity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ShoppingListViewModelModule::class])
    fun contributeShoppingListTabActivity(): ShoppingListTabsActivity

    /**
     * Each fragment injector builds its own subcomponent with the same module, so FragmentScope
     * instances belong to the injected fragment rather than being shared.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ShoppingListViewModelModule::class])
    fun contributeShoppingListFragment(): ShoppingListFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ShoppingListViewModelModule::class])
    fun contributeShoppingListSortFragment(): ShoppingListSortFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ShoppingListViewModelModule::class])
    fun contributeAddShoppingListDialogFragment(): AddShoppingListDialogFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ShoppingListViewModelModule::class])
    fun contributeCreateNewShoppingListFragment(): CreateNewShoppingListFragment
}
