/*
 * Gives PharmacyMenuFragment its own fragment-scoped Dagger Android subcomponent, created inside
 * the menu activity's subcomponent so it can be injected.
 */
package com.taltelin.mobile.pharmacy.newhome.di

import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Fragments of the pharmacy menu activity.
 */
@ExperimentalCoroutinesApi
@Module
interface PharmacyMenuFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributePharmacyMenuFragment(): PharmacyMenuFragment
}
