package com.taltelin.mobile.shoppinglist.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.espot.di.ESpotToaModule
import com.taltelin.mobile.shoppinglist.print.PrintShoppingListUtil
import com.taltelin.mobile.shoppinglist.print.PrintShoppingListUtilImpl
import com.taltelin.mobile.shoppinglist.viewmodel.CreateNewShoppingListViewModel
import com.taltelin.mobile.shoppinglist.viewmodel.ShoppingListViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Declares the view models of the shopping list screens (the tabs activity, the list, sort and
 * dialog pages) for their view model factories, with the bindings they need.
 */
@Module(includes = [ShoppingListModule::class, ESpotToaModule::class])
interface ShoppingListViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ShoppingListViewModel::class)
    fun bindShoppingListViewModel(viewModel: ShoppingListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateNewShoppingListViewModel::class)
    fun bindCreateNewShoppingListViewModel(viewModel: CreateNewShoppingListViewModel): ViewModel

    /**
     * The tabs activity prints the active list through it.
     */
    @Binds
    fun bindPrintShoppingListUtil(printShoppingListUtil: PrintShoppingListUtilImpl): PrintShoppingListUtil
}
