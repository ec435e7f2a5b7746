/*
 * Dagger module for the home pharmacy card. It generates a fragment-scoped injector for
 * HomePharmacyFragment and puts HomePharmacyViewModel into the ViewModel multibinding map under
 * its class key.
 */
package com.taltelin.mobile.home.pharmacy.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.home.pharmacy.view.HomePharmacyFragment
import com.taltelin.mobile.home.pharmacy.viewmodel.HomePharmacyViewModel
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The pharmacy card of the app home: its fragment and its view model.
 */
@Module
abstract class HomePharmacyFeatureModule {

    @ExperimentalCoroutinesApi
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeHomePharmacyFragment(): HomePharmacyFragment

    @Binds
    @IntoMap
    @ViewModelKey(HomePharmacyViewModel::class)
    abstract fun bindHomePharmacyViewModel(viewModel: HomePharmacyViewModel): ViewModel
}
