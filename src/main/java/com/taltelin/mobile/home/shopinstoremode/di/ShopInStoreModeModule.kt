package com.taltelin.mobile.home.shopinstoremode.di

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.home.shopinstoremode.ShopInStoreModeViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Puts [ShopInStoreModeViewModel] in the ViewModel map of the components that show the store mode
 * (the home screen and the in-store quick options).
 */
@Module
abstract class ShopInStoreModeModule {
    @Binds
    @IntoMap
    @ViewModelKey(ShopInStoreModeViewModel::class)
    abstract fun bindShopInStoreModeViewModel(viewModel: ShopInStoreModeViewModel): ViewModel
}
