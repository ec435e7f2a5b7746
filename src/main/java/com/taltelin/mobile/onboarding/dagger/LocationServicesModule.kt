/*
 * Puts LocationServicesDialogViewModel into the Dagger multibound ViewModel map, keyed by its
 * class, so it can be looked up from that map by that key.
 */
package com.taltelin.mobile.onboarding.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.onboarding.features.location.LocationServicesDialogViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Location Services Modal Module.
 */
@Module
interface LocationServicesModule {

    @Binds
    @IntoMap
    @ViewModelKey(LocationServicesDialogViewModel::class)
    fun bindLocationServicesDialogViewModel(viewModel: LocationServicesDialogViewModel): ViewModel
}
