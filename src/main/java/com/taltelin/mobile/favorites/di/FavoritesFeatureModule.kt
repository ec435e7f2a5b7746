/*
 * Registers Dagger Android injectors for the favorites screens and the item cache service, with
 * each one generated as its own subcomponent that installs the listed modules. The activity and
 * fragment both get bindings from FavoritesModule, and only the activity also gets the in-store
 * reservation bindings.
 */
package com.taltelin.mobile.favorites.di

import com.taltelin.mobile.favorites.view.controller.FavoritesActivity
import com.taltelin.mobile.favorites.view.ui.FavoritesFragment
import com.taltelin.mobile.instorereservation.di.InStoreReservationFragmentModule
import com.taltelin.mobile.itemcache.dagger.ItemCacheModule
import com.taltelin.mobile.itemcache.service.ItemCacheIntentService
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FavoritesFeatureModule {

    // Contributes injectors for the activity, fragment and item cache service
    @ContributesAndroidInjector(modules = [FavoritesModule::class,
        InStoreReservationFragmentModule::class])
    abstract fun contributeFavoritesActivityInjector(): FavoritesActivity

    /**
     * Putting the scope on this method ties FragmentScope bindings to the generated fragment
     * subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [FavoritesModule::class])
    abstract fun contributeFavoritesFragmentInjector(): FavoritesFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ItemCacheModule::class])
    abstract fun contributeItemCacheIntentServiceInjector(): ItemCacheIntentService
}
