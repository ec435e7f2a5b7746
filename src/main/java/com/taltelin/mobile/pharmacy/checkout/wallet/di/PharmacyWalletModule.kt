/*
 * Puts the wallet screen's two view models into Dagger's multibound ViewModel map, each keyed by
 * its own class through ViewModelKey, and pulls in the wallet API provider.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.di

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.pharmacy.checkout.wallet.service.PharmacyWalletApiModule
import com.taltelin.mobile.pharmacy.checkout.wallet.ui.PharmacyWalletViewModel
import com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard.PharmacySelectCardViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Feature Dagger module for the pharmacy payment feature.
 */
@Module(
    includes = [
        PharmacyWalletApiModule::class
    ]
)
interface PharmacyWalletModule {

    @Binds
    @IntoMap
    @ViewModelKey(PharmacyWalletViewModel::class)
    fun bindPharmacyWalletViewModel(pharmacyWalletViewModel: PharmacyWalletViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PharmacySelectCardViewModel::class)
    fun bindPharmacySelectCardViewModel(
        pharmacySelectCardViewModel: PharmacySelectCardViewModel
    ): ViewModel
}
