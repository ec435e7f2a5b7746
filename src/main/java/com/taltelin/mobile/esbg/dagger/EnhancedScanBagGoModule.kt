package com.taltelin.mobile.esbg.dagger

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.esbg.model.SbgEntranceViewModel
import com.taltelin.mobile.esbg.model.SbgPaymentViewModel
import com.taltelin.mobile.esbg.model.SbgTransferToScoConfirmationViewModel
import com.taltelin.mobile.instore.model.InStoreSbgLiteNoticeViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import commons.dagger.ProductValidationApiModule

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The scan, bag, go view models, with the storage and product validation they are built from.
 * Installed in each scan, bag, go activity's subcomponent.
 */
@Module(includes = [EnhancedScanBagGoProviderModule::class, ProductValidationApiModule::class])
abstract class EnhancedScanBagGoModule {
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

    @Binds
    @IntoMap
    @ViewModelKey(InStoreSbgLiteNoticeViewModel::class)
    abstract fun bindInStoreSbgLiteNoticeViewModel(viewModel: InStoreSbgLiteNoticeViewModel): ViewModel
}
