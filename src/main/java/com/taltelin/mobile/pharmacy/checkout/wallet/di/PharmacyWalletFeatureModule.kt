/*
 * Registers a Dagger Android injector for the PharmacyWallet screen at activity scope; its
 * subcomponent also installs the fragment injector and the wallet view model bindings.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.di

import com.taltelin.mobile.pharmacy.checkout.wallet.ui.PharmacyWallet
import com.taltelin.mobile.ui.dagger.ActivityScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PharmacyWalletFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PharmacyWalletFragmentModule::class,
            PharmacyWalletModule::class
        ]
    )
    fun contributePharmacyWallet(): PharmacyWallet
}
