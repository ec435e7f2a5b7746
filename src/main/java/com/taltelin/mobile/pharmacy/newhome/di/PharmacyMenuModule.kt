/*
 * Puts PharmacyMenuViewModel into the Dagger map of view models, keyed by its class, and includes
 * PatientProfileApiModule so the PatientProfileApi is provided in the same subcomponent.
 */
package com.taltelin.mobile.pharmacy.newhome.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * View models of the pharmacy menu, and the API its helper calls.
 */
@ExperimentalCoroutinesApi
@Module(includes = [PatientProfileApiModule::class])
interface PharmacyMenuModule {

    @Binds
    @IntoMap
    @ViewModelKey(PharmacyMenuViewModel::class)
    fun bindPharmacyMenuViewModel(pharmacyMenuViewModel: PharmacyMenuViewModel): ViewModel
}
