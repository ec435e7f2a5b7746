/*
 * Each method below makes Dagger generate a subcomponent that injects the screen it returns. That
 * subcomponent takes the scope annotation on the method and installs the modules named in its
 * annotation. Each fragment subcomponent installs WeeklyAdCircularsModule itself rather than
 * sharing the activity's copy.
 */
package com.taltelin.mobile.weeklyads.config

import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.circular.view.WeeklyAdCircularsFragment
import com.taltelin.mobile.circular.view.WeeklyAdItemDetailsActivity
import com.taltelin.mobile.circular.view.WeeklyAdItemDetailsBottomSheetFragment
import com.taltelin.mobile.circular.view.WeeklyAdItemDetailsFragment
import com.taltelin.mobile.circular.view.WeeklyAdPrintViewFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the weekly ad screens: the circulars activity, its list and print pages, and the
 * item details activity, page and bottom sheet.
 */
@Module
interface WeeklyAdFeatureModule {

    /**
     * Activity-scoped; installs the view model map bindings and, through them, ShoppingListModule.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [WeeklyAdCircularsModule::class])
    fun contributeWeeklyAdCircularsActivity(): WeeklyAdCircularsActivity

    /**
     * Names no modules, so this activity gets no view model bindings from here.
     */
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeWeeklyAdItemDetailsActivity(): WeeklyAdItemDetailsActivity

    /**
     * Dagger's Android injection builds a new subcomponent each time a fragment is injected.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [WeeklyAdCircularsModule::class])
    fun contributeWeeklyAdCircularsFragment(): WeeklyAdCircularsFragment

    /**
     * The print page has its own copy of the view model bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [WeeklyAdCircularsModule::class])
    fun contributeWeeklyAdPrintViewFragment(): WeeklyAdPrintViewFragment

    /**
     * Same bindings as the circulars fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [WeeklyAdCircularsModule::class])
    fun contributeWeeklyAdItemDetailsFragment(): WeeklyAdItemDetailsFragment

    /**
     * The bottom sheet is injected like the other fragments.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [WeeklyAdCircularsModule::class])
    fun contributeWeeklyAdItemDetailsBottomSheetFragment(): WeeklyAdItemDetailsBottomSheetFragment
}
