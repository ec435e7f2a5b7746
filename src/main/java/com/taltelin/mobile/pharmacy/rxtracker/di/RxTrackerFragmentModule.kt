/*
 * Generates Dagger Android subcomponents for the date-of-birth and status fragments. Both are
 * fragment-scoped, so their scoped bindings last as long as each fragment's injection.
 */
package com.taltelin.mobile.pharmacy.rxtracker.di

import com.taltelin.mobile.pharmacy.rxtracker.newui.dob.RxTrackerDOBFragment
import com.taltelin.mobile.pharmacy.rxtracker.newui.status.RxTrackerStatusFragment
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface RxTrackerFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRxTrackerDOBFragment(): RxTrackerDOBFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRxTrackerStatusFragment(): RxTrackerStatusFragment
}
