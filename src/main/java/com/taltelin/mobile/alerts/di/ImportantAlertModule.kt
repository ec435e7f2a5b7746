package com.taltelin.mobile.alerts.di

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.alerts.model.ImportantAlertViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Class providing dependency injection needs to view model and exposing view model to inject.
 */
@Module(includes = [AlertsNetworkModule::class])
interface ImportantAlertModule {
    /**
     * Adds the view model to the ViewModel map under its class key; the included network module is
     * installed alongside it.
     */
    @ViewModelKey(ImportantAlertViewModel::class)
    @Binds
    @IntoMap
    fun bindImportantAlertViewModel(viewModel: ImportantAlertViewModel): ViewModel
}
