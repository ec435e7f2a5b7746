/*
 * Dagger module that generates an activity-scoped injector for ImportantAlertDetailsActivity and
 * adds ImportantAlertDetailViewModel to the ViewModel multibinding map under its class key.
 */
package com.taltelin.mobile.alerts.di

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.alerts.model.ImportantAlertDetailViewModel
import com.taltelin.mobile.alerts.view.ImportantAlertDetailsActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Class providing dependency injection needs to view model and providing access to view
 */
@Module
interface ImportantAlertDetailsModule {

    @ActivityScope
    @ContributesAndroidInjector
    fun contributeAmpAlertDetailsActivity(): ImportantAlertDetailsActivity

    @ViewModelKey(ImportantAlertDetailViewModel::class)
    @Binds
    @IntoMap
    fun bindImportantAlertDetailViewModel(viewModel: ImportantAlertDetailViewModel): ViewModel
}
