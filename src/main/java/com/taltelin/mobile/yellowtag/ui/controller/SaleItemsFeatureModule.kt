/*
 * Dagger-Android module that generates injectors for the sale items screen and its data download.
 * The activity gets an activity-scoped injector, and the fragment gets a fragment-scoped one that
 * also installs SaleItemsModule. The download intent service gets YellowTagDownloadModule, which
 * supplies its EnrichedProductFetcher.
 */
package com.taltelin.mobile.yellowtag.ui.controller

import com.taltelin.mobile.saleitems.di.SaleItemsModule
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.yellowtag.service.YellowTagDownloadIntentService
import com.taltelin.mobile.yellowtag.service.YellowTagDownloadModule
import com.taltelin.mobile.yellowtag.ui.YellowTagItemsFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the sale items ("yellow tags") screen and of their download.
 */
@Module
interface SaleItemsFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector
    fun contributeYellowTagItemsActivity(): YellowTagItemsActivity

    @FragmentScope
    @ContributesAndroidInjector(modules = [SaleItemsModule::class])
    fun contributeYellowTagItemsFragment(): YellowTagItemsFragment

    /**
     * This injector carries no scope annotation, so the fetcher is built anew for each injection.
     */
    @ContributesAndroidInjector(modules = [YellowTagDownloadModule::class])
    fun contributeYellowTagDownloadIntentService(): YellowTagDownloadIntentService
}
