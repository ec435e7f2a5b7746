/*
 * Puts CategoryListViewModel into Dagger's multibound map of view models, keyed by its class, so
 * it can be built through that map.
 */
package com.taltelin.mobile.search.category.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.search.category.ui.CategoryListViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The view model of the categories screens.
 */
@Module
interface SearchCategoryBindModule {

    /**
     * The function is never called; Dagger reads only its annotations to add the entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CategoryListViewModel::class)
    fun bindCategoryListViewModel(viewModel: CategoryListViewModel): ViewModel
}
