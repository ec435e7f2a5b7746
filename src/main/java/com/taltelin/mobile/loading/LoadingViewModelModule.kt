/*
 * Puts LoadingActivityViewModel into the Dagger ViewModel map, keyed by its class, so the injected
 * factory can build it for LoadingActivity.
 */
package com.taltelin.mobile.loading

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Dagger module for LoadingActivity to provide its ViewModel.
 */
@Module
abstract class LoadingViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(LoadingActivityViewModel::class)
    abstract fun bindsLoadingActivityViewModel(viewModel: LoadingActivityViewModel): ViewModel
}
