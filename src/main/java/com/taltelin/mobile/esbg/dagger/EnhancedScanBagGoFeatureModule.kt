/*
 * Registers five scan, bag, go activities with Dagger Android. Each contribute method makes a
 * subcomponent for one activity that holds the same two modules, so every activity gets the view
 * model bindings and can inject any of the listed fragments.
 */
package com.taltelin.mobile.esbg.dagger

import com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity
import com.taltelin.mobile.esbg.ui.view.SbgCheckoutActivity
import com.taltelin.mobile.esbg.ui.view.SbgScanScaleActivity
import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoActivity
import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationActivity
import com.taltelin.mobile.ui.dagger.ActivityScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The scan, bag, go activities, each with the scan, bag, go view models and fragments.
 */
@Module
abstract class EnhancedScanBagGoFeatureModule {
    /**
     * ActivityScope applies per subcomponent: scoped objects are shared inside one activity's
     * graph but never between these activities. A new activity needs a method of this same shape.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [EnhancedScanBagGoModule::class, EnhancedScanBagGoFragmentModule::class])
    abstract fun contributeEnhancedSbgHomeActivityInjector(): EnhancedSbgHomeActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [EnhancedScanBagGoModule::class, EnhancedScanBagGoFragmentModule::class])
    abstract fun contributeSbgTransferToScoConfirmationActivityInjector(): SbgTransferToScoConfirmationActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [EnhancedScanBagGoModule::class, EnhancedScanBagGoFragmentModule::class])
    abstract fun contributeSbgCheckoutActivityInjector(): SbgCheckoutActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [EnhancedScanBagGoModule::class, EnhancedScanBagGoFragmentModule::class])
    abstract fun contributeSbgScanScaleActivityInjector(): SbgScanScaleActivity

    /**
     * The transfer activity and its confirmation activity are separate injectors, each with its
     * own graph.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [EnhancedScanBagGoModule::class, EnhancedScanBagGoFragmentModule::class])
    abstract fun contributeSbgTransferToScoActivityInjector(): SbgTransferToScoActivity
}
