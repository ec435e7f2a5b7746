/*
 * Puts ChooseDestinyViewModel into the Dagger ViewModel map under its class key, so a map-based
 * factory can create it on request.
 */
package com.taltelin.mobile.chooseDestiny.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Dagger view model module that declares [ChooseDestinyViewModel].
 */
@Module
abstract class ChooseDestinyViewModelModule {

    /**
     * The view model is bound as its ViewModel supertype, and Dagger supplies the instance through
     * its injectable constructor.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChooseDestinyViewModel::class)
    abstract fun bindsChooseDestinyViewModel(viewModel: ChooseDestinyViewModel): ViewModel
}
