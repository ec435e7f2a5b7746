/*
 * Registers SavingsCenterEducationViewModel in Dagger's ViewModel multibinding map, keyed by its
 * own class, so that an injected ViewModelProvider.Factory can look it up and build it when a
 * screen asks for that class.
 */
package com.taltelin.mobile.savings.education.di

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.savings.education.vm.SavingsCenterEducationViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Dagger module for providing suppliers to the Savings Education module
 */
@Module
internal abstract class SavingsEducationModule {

    @Binds
    @IntoMap
    @ViewModelKey(SavingsCenterEducationViewModel::class)
    internal abstract fun bindSavingsCenterEducationViewModel(
        savingsCenterEducationViewModel: SavingsCenterEducationViewModel
    ): ViewModel
}
