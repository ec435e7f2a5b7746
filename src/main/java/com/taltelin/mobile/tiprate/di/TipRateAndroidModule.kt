/*
 * Dagger generates an injector subcomponent for each method here, one for the tip and rate
 * activity and one for each of its five fragments. Each subcomponent installs TipRateModule, so
 * every screen gets that module's bindings in its own scope.
 */
package com.taltelin.mobile.tiprate.di

import com.taltelin.mobile.tiprate.view.LeaveCommentsFragment
import com.taltelin.mobile.tiprate.view.ReportPoorServiceFragment
import com.taltelin.mobile.tiprate.view.ReportProblemFragment
import com.taltelin.mobile.tiprate.view.TipRateActivity
import com.taltelin.mobile.tiprate.view.TipRateFragment
import com.taltelin.mobile.tiprate.view.TipRateOtherFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module that defines the AndroidInjectors of the tip and rate flow.
 */
@Module
interface TipRateAndroidModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [TipRateModule::class])
    fun contributeTipRateActivityInjector(): TipRateActivity

    /**
     * Fragment subcomponents hang off the component that includes this module, not off the
     * activity's subcomponent. Bindings scoped to the activity are therefore not visible to the
     * fragments.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [TipRateModule::class])
    fun contributeTipRateFragmentInjector(): TipRateFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [TipRateModule::class])
    fun contributeTipRateOtherFragmentInjector(): TipRateOtherFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [TipRateModule::class])
    fun contributeReportProblemFragmentInjector(): ReportProblemFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [TipRateModule::class])
    fun contributeReportPoorServiceFragmentInjector(): ReportPoorServiceFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [TipRateModule::class])
    fun contributeLeaveCommentsFragmentInjector(): LeaveCommentsFragment
}
