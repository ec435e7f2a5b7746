/*
 * Registers the sort-and-filter activity for injection and puts SortAndFilterViewModel into the
 * view-model map under its own class key.
 */
package com.taltelin.mobile.home.search.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.home.search.filter.viewModel.SortAndFilterViewModel
import com.taltelin.mobile.search.filter.SortAndFilterActivity
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Conveniently discover all injectables for the search filter module
 */
@Module
abstract class SearchFilterModule() {
    @Suppress("unused")
    @ContributesAndroidInjector
    abstract fun contributeSortAndFilterV3Activity(): SortAndFilterActivity

    /**
     * The class key has to be unique in the graph's view-model map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SortAndFilterViewModel::class)
    abstract fun bindSortAndFilterViewModel(
        viewModel: SortAndFilterViewModel
    ): ViewModel
}
