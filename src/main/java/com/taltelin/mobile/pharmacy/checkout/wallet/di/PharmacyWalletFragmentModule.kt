/*
 * Registers a fragment-scoped Dagger Android injector for PharmacySelectCardFragment; it is
 * installed inside the PharmacyWallet activity subcomponent, so it can reach activity-scoped
 * bindings.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.di

import com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard.PharmacySelectCardFragment
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PharmacyWalletFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributePharmacySelectCardFragment(): PharmacySelectCardFragment
}
