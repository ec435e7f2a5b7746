/*
 * Contributes injectors for the two wallet card fragments, each in its own fragment scope, nested
 * under the activity subcomponent that includes this module.
 */
package com.taltelin.mobile.wallet.di

import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.wallet.ui.listcard.ListCardFragment
import com.taltelin.mobile.wallet.ui.selectcard.SelectCardFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface WalletFragmentsModule {
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeListCardFragment(): ListCardFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeSelectCardFragment(): SelectCardFragment
}
