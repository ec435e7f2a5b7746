/*
 * Adds eight view models to Dagger's multibound map of ViewModel, keyed by class. It uses Binds,
 * so each view model is built by its own Inject constructor. The included modules supply what
 * those constructors need: the DAOs and file readers, the point of sale service and product
 * validation. Because this module sits in every activity's subcomponent, each activity's map holds
 * all eight entries.
 */
package com.taltelin.mobile.esbg.dagger

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.esbg.model.SbgCheckoutViewModel
import com.taltelin.mobile.esbg.model.SbgEntranceViewModel
import com.taltelin.mobile.esbg.model.SbgHomeViewModel
import com.taltelin.mobile.esbg.model.SbgPaymentViewModel
import com.taltelin.mobile.esbg.model.SbgScaleViewModel
import com.taltelin.mobile.esbg.model.SbgTransferToScoConfirmationViewModel
import com.taltelin.mobile.esbg.model.SbgTransferToScoViewModel
import com.taltelin.mobile.instore.model.InStoreSbgLiteNoticeViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import commons.dagger.ProductValidationApiModule

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The scan, bag, go view models, with the storage, point of sale service and product validation
 * they are built from.
 * Installed in each scan, bag, go activity's subcomponent.
 */
@Module(includes = [EnhancedScanBagGoProviderModule::class, SbgPosApiModule::class, ProductValidationApiModule::class])
abstract class EnhancedScanBagGoModule {
    /**
     * The ViewModelKey must name the same class as the parameter. Two bindings with one key would
     * make Dagger reject the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SbgEntranceViewModel::class)
    abstract fun bindSbgEntranceViewModel(viewModel: SbgEntranceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SbgPaymentViewModel::class)
    abstract fun bindSbgPaymentViewModel(viewModel: SbgPaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SbgTransferToScoConfirmationViewModel::class)
    abstract fun bindSbgTransferToScoConfirmationViewModel(viewModel: SbgTransferToScoConfirmationViewModel): ViewModel

    /**
     * This view model comes from the instore package, yet it is bound in every scan, bag, go
     * activity like the rest.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InStoreSbgLiteNoticeViewModel::class)
    abstract fun bindInStoreSbgLiteNoticeViewModel(viewModel: InStoreSbgLiteNoticeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SbgHomeViewModel::class)
    abstract fun bindSbgHomeViewModel(viewModel: SbgHomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SbgCheckoutViewModel::class)
    abstract fun bindSbgCheckoutViewModel(viewModel: SbgCheckoutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SbgScaleViewModel::class)
    abstract fun bindSbgScaleViewModel(viewModel: SbgScaleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SbgTransferToScoViewModel::class)
    abstract fun bindSbgTransferToScoViewModel(viewModel: SbgTransferToScoViewModel): ViewModel
}
