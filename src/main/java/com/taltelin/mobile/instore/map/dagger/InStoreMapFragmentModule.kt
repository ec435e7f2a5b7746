/*
 * Gives the map, search list and previous-search fragments their own fragment-scoped
 * subcomponents. Including InStoreMapModule brings the map view model bindings and the search
 * history, polygon geofence and icon generator modules into whichever component installs this
 * module, and the three child subcomponents nested under it can see those bindings.
 */
package com.taltelin.mobile.instore.map.dagger

import com.taltelin.mobile.instore.map.ui.InStoreMapFragment
import com.taltelin.mobile.instore.map.ui.InStorePreviousSearchQueryListFragment
import com.taltelin.mobile.instore.map.ui.InStoreSearchListFragment
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
@Module(includes = [InStoreMapModule::class])
abstract class InStoreMapFragmentModule {
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeInStorePreviousSearchQueryListFragmentInjector(): InStorePreviousSearchQueryListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeInStoreSearchListFragmentInjector(): InStoreSearchListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeInStoreMapFragmentInjector(): InStoreMapFragment
}
