/*
 * Registers Dagger Android injectors for the Savings Center Education activity and six of its
 * fragments. For each abstract method, Dagger generates a subcomponent that injects the returned
 * type and installs SavingsEducationModule, so every screen receives the bindings that module
 * declares. These subcomponents are children of whatever component includes this module. A new
 * education screen needs its own method here, or Dagger Android finds no injector for it when the
 * screen asks to be injected.
 */
package com.taltelin.mobile.savings.education.di

import com.taltelin.mobile.savings.education.view.SavingsCenterEducationActivity
import com.taltelin.mobile.savings.education.view.SavingsCenterEducationCashBackFragment
import com.taltelin.mobile.savings.education.view.SavingsCenterEducationDigitalCouponsInfoFragment
import com.taltelin.mobile.savings.education.view.SavingsCenterEducationFragment
import com.taltelin.mobile.savings.education.view.SavingsCenterEducationLandingFragment
import com.taltelin.mobile.savings.education.view.SavingsCenterEducationSignMeUpFragment
import com.taltelin.mobile.savings.education.view.SavingsCenterEducationWeeklyAdFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the Savings Center Education screens; each gets the education view model.
 */
@Module
abstract class SavingsEducationActivityModule {

    /**
     * ActivityScope on the activity's subcomponent makes scoped bindings there live as long as the
     * activity instance.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [SavingsEducationModule::class])
    abstract fun contributeSavingsCenterEducationActivity(): SavingsCenterEducationActivity

    /**
     * Each fragment gets its own FragmentScope subcomponent, so scoped bindings are not shared
     * between fragments or with the activity.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [SavingsEducationModule::class])
    abstract fun contributeSavingsCenterEducationFragment(): SavingsCenterEducationFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [SavingsEducationModule::class])
    abstract fun contributeSavingsCenterEducationLandingFragment(): SavingsCenterEducationLandingFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [SavingsEducationModule::class])
    abstract fun contributeSavingsCenterEducationDigitalCouponsInfoFragment(): SavingsCenterEducationDigitalCouponsInfoFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [SavingsEducationModule::class])
    abstract fun contributeSavingsCenterEducationCashBackFragment(): SavingsCenterEducationCashBackFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [SavingsEducationModule::class])
    abstract fun contributeSavingsCenterEducationSignMeUpFragment(): SavingsCenterEducationSignMeUpFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [SavingsEducationModule::class])
    abstract fun contributeSavingsCenterEducationWeeklyAdFragment(): SavingsCenterEducationWeeklyAdFragment
}
