/*
 * Generates a fragment-scoped Dagger injector for PharmacyFooterFragment, installing
 * PharmacyFooterModule's bindings into that subcomponent.
 */
package com.taltelin.mobile.pharmacy.footer.di

import com.taltelin.mobile.pharmacy.footer.ui.PharmacyFooterFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PharmacyFooterFragmentModule {
    @FragmentScope
    @ContributesAndroidInjector(modules = [PharmacyFooterModule::class])
    fun contributePharmacyFooterFragment(): PharmacyFooterFragment
}
