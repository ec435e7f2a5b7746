/*
 * Declares, through dagger-android, one generated injector subcomponent for each Savings Center
 * screen. Each abstract method's return type is the class its subcomponent injects, and its scope
 * annotation sets how long scoped bindings live inside it. Modules listed on an injector are
 * installed only in that screen's subcomponent, so their bindings are not visible to the other
 * screens.
 */
package com.taltelin.mobile.savings.landing.di

import com.taltelin.mobile.coupon.cashback.savings.view.SavingsCenterCashBackFragment
import com.taltelin.mobile.coupon.savings.view.SavingsCenterCouponFragment
import com.taltelin.mobile.savings.education.di.SavingsEducationModule
import com.taltelin.mobile.savings.landing.view.SavingsCenterActivity
import com.taltelin.mobile.savings.landing.view.SavingsCenterFragment
import com.taltelin.mobile.savings.landing.view.SavingsCenterWeeklyAdsFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.weeklyads.config.WeeklyAdCircularsModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the Savings Center screens. The landing fragment also shows the education banner,
 * so it gets the education view model too.
 */
@Module
abstract class SavingsCenterFeatureModule {

    /**
     * The activity's injector is separate from the fragment injectors below, so activity-scoped
     * bindings live as long as the activity instance.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSavingsCenterActivity(): SavingsCenterActivity

    @FragmentScope
    @ContributesAndroidInjector(modules = [SavingsEducationModule::class])
    abstract fun contributeSavingsCenterFragment(): SavingsCenterFragment

    /**
     * Only the weekly ads carousel fragment can inject the circular bindings; the other Savings
     * Center screens cannot.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [WeeklyAdCircularsModule::class])
    abstract fun contributeSavingsCenterWeeklyAdsFragment(): SavingsCenterWeeklyAdsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSavingsCenterCouponFragment(): SavingsCenterCouponFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSavingsCenterCashBackFragment(): SavingsCenterCashBackFragment
}
