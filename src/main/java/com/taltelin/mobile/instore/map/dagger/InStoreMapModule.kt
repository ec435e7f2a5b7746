/*
 * Adds the search history, search list and map view models to the multibound ViewModel map, keyed
 * by their classes. It also includes the search history, polygon geofence and map icon generator
 * modules whose bindings those view models can depend on.
 */
package com.taltelin.mobile.instore.map.dagger

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.instore.map.models.InStoreMapViewModel
import com.taltelin.mobile.instore.map.models.InStoreSearchHistoryViewModel
import com.taltelin.mobile.instore.map.models.InStoreSearchListViewModel
import com.taltelin.mobile.polygongeofences.di.PolygonGeofenceModule
import com.taltelin.mobile.searchhistory.dagger.SearchHistoryModule
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [SearchHistoryModule::class, PolygonGeofenceModule::class, GoogleMapIconGeneratorModule::class])
abstract class InStoreMapModule {
    @Binds
    @IntoMap
    @ViewModelKey(InStoreSearchHistoryViewModel::class)
    internal abstract fun bindInStoreSearchHistoryViewModel(inStoreSearchHistoryViewModel: InStoreSearchHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InStoreSearchListViewModel::class)
    internal abstract fun bindInStoreSearchListViewModel(inStoreSearchListViewModel: InStoreSearchListViewModel): ViewModel

    /**
     * Dagger keys this entry by InStoreMapViewModel, so the V3 in the method name has no effect on
     * lookup.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InStoreMapViewModel::class)
    internal abstract fun bindInStoreV3ViewModel(inStoreMapViewModel: InStoreMapViewModel): ViewModel
}
