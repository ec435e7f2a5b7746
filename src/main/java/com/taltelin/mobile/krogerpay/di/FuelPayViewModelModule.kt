/*
 * Adds each fuel pay view model to the ViewModel multibinding map, keyed by its class, so an
 * injected ViewModelProvider.Factory can build it by class lookup. Binds only aliases each
 * concrete class as ViewModel, so Dagger must be able to construct every concrete class itself.
 */
package com.taltelin.mobile.krogerpay.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPayPumpViewModel
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySelectionViewModel
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPaySummaryViewModel
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPayViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The fuel pay view models, in the map the pay screen's view model factory builds from.
 */
@Module
abstract class FuelPayViewModelModule {

    /**
     * The onboarding fragment asks for FuelPayViewModel through activityViewModels, so every
     * screen under the pay screen shares one instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FuelPayViewModel::class)
    abstract fun bindFuelPayViewModel(viewModel: FuelPayViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FuelPayPumpViewModel::class)
    abstract fun bindFuelPayPumpViewModel(viewModel: FuelPayPumpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FuelPaySelectionViewModel::class)
    abstract fun bindFuelPaySelectionViewModel(viewModel: FuelPaySelectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FuelPaySummaryViewModel::class)
    abstract fun bindFuelPaySummaryViewModel(viewModel: FuelPaySummaryViewModel): ViewModel
}
