/*
 * Adds WelcomeActivityViewModel to the Dagger ViewModel map, keyed by its class.
 */
package com.taltelin.mobile.welcome.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import com.taltelin.mobile.welcome.viewmodel.WelcomeActivityViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Dagger module for WelcomeActivity to provide a ViewModel.
 */
@Module
abstract class WelcomeViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(WelcomeActivityViewModel::class)
    abstract fun bindsWelcomeViewModel(
        viewModel: WelcomeActivityViewModel
    ): ViewModel
}
