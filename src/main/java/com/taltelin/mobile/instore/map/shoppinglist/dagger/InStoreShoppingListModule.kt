/*
 * Puts InStoreShoppingListViewModel into the multibound map of ViewModel types and pulls in
 * ShoppingListModule for its dependencies.
 */
package com.taltelin.mobile.instore.map.shoppinglist.dagger

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.instore.map.shoppinglist.model.InStoreShoppingListViewModel
import com.taltelin.mobile.shoppinglist.di.ShoppingListModule
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Includes requirements for creating an [InStoreShoppingListViewModel].
 */
@Module(includes = [ShoppingListModule::class])
interface InStoreShoppingListModule {

    @Binds
    @IntoMap
    @ViewModelKey(InStoreShoppingListViewModel::class)
    fun bindInStoreShoppingListViewModel(inStoreShoppingListViewModel: InStoreShoppingListViewModel): ViewModel
}
