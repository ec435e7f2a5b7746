package com.taltelin.mobile.pharmacy.footer.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.footer.ui.PharmacyFooterViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Dagger binding definitions for ViewModels exposed by the Pharmacy Footer module.
 */
@Module
interface PharmacyFooterModule {
    /**
     * Registers the [PharmacyFooterViewModel] with Dagger.
     */
    @ViewModelKey(PharmacyFooterViewModel::class)
    @Binds
    @IntoMap
    fun bindPharmacyFooterViewModel(pharmacyFooterViewModel: PharmacyFooterViewModel): ViewModel
}
