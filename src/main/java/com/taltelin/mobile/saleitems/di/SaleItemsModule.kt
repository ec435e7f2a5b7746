package com.taltelin.mobile.saleitems.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.saleitems.view.data.SaleItemsViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Puts [SaleItemsViewModel] into the view model map of the sale items screens.
 */
@Module
interface SaleItemsModule {

    @Binds
    @IntoMap
    @ViewModelKey(SaleItemsViewModel::class)
    fun bindSaleItemsViewModel(viewModel: SaleItemsViewModel): ViewModel
}
