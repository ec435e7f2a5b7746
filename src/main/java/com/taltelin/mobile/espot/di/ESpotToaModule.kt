/*
 * Registers ESpotToaViewModel in Dagger's ViewModel multibinding map under its own class key. It
 * includes ESpotModule, so any component using this module also gets the ESpotApi provider.
 */
package com.taltelin.mobile.espot.di

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Module for the espot's toa view model
 */
@Module(includes = [ESpotModule::class])
interface ESpotToaModule {

    @IntoMap
    @ViewModelKey(ESpotToaViewModel::class)
    @Binds
    fun bindESpotToaViewModel(viewModel: ESpotToaViewModel): ViewModel
}
