package com.taltelin.mobile.weeklyads.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.circular.vm.ProductsViewModel
import com.taltelin.mobile.circular.vm.WeeklyAdCircularsViewModel
import com.taltelin.mobile.circular.vm.WeeklyAdItemViewModel
import com.taltelin.mobile.shoppinglist.di.ShoppingListModule
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Puts the weekly ad view models ([WeeklyAdCircularsViewModel], [WeeklyAdItemViewModel] and
 * [ProductsViewModel]) into the view model map of the weekly ad screens (the weekly
 * ad service comes from [com.taltelin.mobile.weeklyads.di.WeeklyAdsModule] of the app component;
 * the shopping list the view models add offers to, from [ShoppingListModule]).
 */
@Module(includes = [ShoppingListModule::class])
interface WeeklyAdCircularsModule {

    @Binds
    @IntoMap
    @ViewModelKey(WeeklyAdCircularsViewModel::class)
    fun bindWeeklyAdCircularsViewModel(viewModel: WeeklyAdCircularsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WeeklyAdItemViewModel::class)
    fun bindWeeklyAdItemViewModel(viewModel: WeeklyAdItemViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductsViewModel::class)
    fun bindProductsViewModel(viewModel: ProductsViewModel): ViewModel
}
