/*
 * Declares one injector for each fuel pay fragment, so Dagger generates a fragment-scoped
 * subcomponent for every one of them. A fragment gets its fields injected only if its concrete
 * class has a binding here. Each of these subcomponents is a child of the subcomponent this module
 * is installed in, so the fragments can also inject the view models and the fuel pay service bound
 * next to it.
 */
package com.taltelin.mobile.krogerpay.di

import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayClosedDialogFragment
import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayEntryFragment
import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayOnBoardingContentFragment
import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayOnBoardingTabbedFragment
import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayPumpFragment
import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPaySelectionFragment
import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPaySummaryFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Registers the fuel pay screens with the Android injector, under the pay screen.
 */
@Module
internal abstract class FuelPayFragmentsModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeFuelPayClosedDialogFragment(): FuelPayClosedDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeFuelPayEntryFragment(): FuelPayEntryFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeFuelPayOnBoardingContentFragment(): FuelPayOnBoardingContentFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeFuelPayOnBoardingTabbedFragment(): FuelPayOnBoardingTabbedFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeFuelPayPumpFragment(): FuelPayPumpFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeFuelPaySummaryFragment(): FuelPaySummaryFragment

    /**
     * The function name leaves out the "Pay" in the class name. Dagger reads only the return type,
     * so the name can differ with no effect.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeFuelSelectionFragment(): FuelPaySelectionFragment
}
