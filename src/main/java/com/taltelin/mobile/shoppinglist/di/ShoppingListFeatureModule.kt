/*
 * Has Dagger generate an Android injector for ShoppingListSyncService whose subcomponent installs
 * ShoppingListModule.
 */
package com.taltelin.mobile.shoppinglist.di

import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListSyncService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ShoppingListFeatureModule {

    @ContributesAndroidInjector(modules = [ShoppingListModule::class])
    fun contributeShoppingListSyncService(): ShoppingListSyncService
}
