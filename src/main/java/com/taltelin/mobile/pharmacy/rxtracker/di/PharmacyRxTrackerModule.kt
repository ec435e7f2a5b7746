/*
 * Adds the three Rx tracker view models to Dagger's multibound ViewModel map, keyed by class. It
 * also includes the tracker API module so their dependencies resolve.
 */
package com.taltelin.mobile.pharmacy.rxtracker.di

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.pharmacy.rxtracker.newui.RxTrackerViewModel
import com.taltelin.mobile.pharmacy.rxtracker.newui.dob.RxTrackerDOBViewModel
import com.taltelin.mobile.pharmacy.rxtracker.newui.status.RxTrackerStatusViewModel
import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerApiModule
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(
    includes = [
        RxTrackerApiModule::class
    ]
)
interface PharmacyRxTrackerModule {

    /**
     * Each binding adds one map entry. The key class matches the bound parameter type, so a lookup
     * by that class returns that view model.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RxTrackerViewModel::class)
    fun bindRxTrackerViewModel(rxTrackerViewModel: RxTrackerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RxTrackerDOBViewModel::class)
    fun bindRxTrackerDOBViewModel(rxTrackerDOBViewModel: RxTrackerDOBViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RxTrackerStatusViewModel::class)
    fun bindRxTrackerStatusViewModel(rxTrackerStatusViewModel: RxTrackerStatusViewModel): ViewModel
}
