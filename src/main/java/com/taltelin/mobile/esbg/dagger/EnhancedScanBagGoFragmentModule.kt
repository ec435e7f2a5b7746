/*
 * Declares nine fragment injectors. EnhancedScanBagGoFeatureModule lists this module for every
 * scan, bag, go activity, so each of these fragments gets a subcomponent that is a child of its
 * host activity's subcomponent. The fragment can then use whatever that activity's graph binds,
 * such as the view model map.
 */
package com.taltelin.mobile.esbg.dagger

import com.taltelin.mobile.esbg.ui.view.SbgBagBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgCheckoutFragment
import com.taltelin.mobile.esbg.ui.view.SbgPaymentConfirmFragment
import com.taltelin.mobile.esbg.ui.view.SbgPaymentPathBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgProductBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgPluEntryDialogFragment
import com.taltelin.mobile.esbg.ui.view.SbgTermsAndConditionsFragment
import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationFragment
import com.taltelin.mobile.instore.ui.view.SbgLiteNoticeFragment
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injected fragments of the scan, bag, go screens. They share their activity's view models,
 * so they need no modules of their own.
 */
@Module
abstract class EnhancedScanBagGoFragmentModule {
    /**
     * These activity graphs give no injector to a fragment that is missing from this list, even if
     * it sits in the same package. Adding a fragment here makes it injectable in all five
     * activities at once.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSbgTermsAndConditionsFragmentInjector(): SbgTermsAndConditionsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSbgPluEntryDialogFragmentInjector(): SbgPluEntryDialogFragment

    /**
     * SbgLiteNoticeFragment comes from the instore package but is wired here, alongside
     * InStoreSbgLiteNoticeViewModel, which EnhancedScanBagGoModule binds.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSbgLiteNoticeFragmentInjector(): SbgLiteNoticeFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSbgTransferToScoConfirmationFragmentInjector(): SbgTransferToScoConfirmationFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSbgPaymentPathBottomSheetFragmentInjector(): SbgPaymentPathBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSbgCheckoutFragmentInjector(): SbgCheckoutFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSbgPaymentConfirmFragmentInjector(): SbgPaymentConfirmFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSbgBagBottomSheetFragmentInjector(): SbgBagBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSbgProductBottomSheetFragmentInjector(): SbgProductBottomSheetFragment
}
